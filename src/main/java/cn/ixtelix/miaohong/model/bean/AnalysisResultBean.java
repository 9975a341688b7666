/*
 * List of per-question analyses shaped like the sample above.
 */
package cn.ixtelix.miaohong.model.bean;

import java.util.ArrayList;

/**
 * {"results":[{"title":"你会为了钱变成高富帅或白富美吗？","analysis":"你出人意料地【图片有秘密】，等于说","myAnswer":"图片有秘密","friendAnswer":"会"},{"title":"你喜欢你的另一半用减肥药来减肥吗？","analysis":"你意外地【反对】","myAnswer":"无所谓","friendAnswer":"不"},{"title":"你会和你的另一半保留隐私吗？","analysis":"你和对方只在消费的时候立场时一致的，","myAnswer":"看我心情","friendAnswer":"看我心情"}]}
 */

public class AnalysisResultBean {
    /**
     * Starts as an empty list, so getResults returns an empty list rather than null when nothing
     * replaces it; the getter hands out this same list, not a copy.
     */
    private ArrayList<AnalysisBean> results = new ArrayList<>();

    public ArrayList<AnalysisBean> getResults() {
        return results;
    }
}
