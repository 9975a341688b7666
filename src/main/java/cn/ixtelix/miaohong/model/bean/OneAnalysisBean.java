package cn.ixtelix.miaohong.model.bean;

/**
 * {"myAnalysis":"[纠结]你 选择 了 [吻你们]，别的男神：我想静静","friendAnalysis":"你朋友 选择 了 [喜极而泣]，等待着你的送分题"}
 */

public class OneAnalysisBean {
    /**
     * Two ready-made texts, one about the user's choice and one about the friend's.
     */
    private String myAnalysis;
    private String friendAnalysis;

    public String getFriendAnalysis() {
        return friendAnalysis;
    }

    public String getMyAnalysis() {
        return myAnalysis;
    }
}
