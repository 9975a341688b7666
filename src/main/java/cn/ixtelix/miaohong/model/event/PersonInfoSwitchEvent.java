/*
 * Asks the profile setup screens to switch what they show, by a type code from the constants
 * below, optionally with a string abc.
 */
package cn.ixtelix.miaohong.model.event;

public class PersonInfoSwitchEvent {
    private int type;

    //显示个人信息
    public static final int PERSON_INFO = 1;
    //显示ai选择
    public static final int AI_CHOOSE = 2;
    //显示分类选题
    public static final int TAB_CHOOSE = 3;

    //人脸有毛病
    public static final int FACE_DEFECT = 5;

    //结束绘图
    public static final int END = 6;

    public PersonInfoSwitchEvent(int type) {
        this.type = type;
    }


    /**
     * Null when the one-argument constructor is used.
     */
    private String abc;

    public PersonInfoSwitchEvent(int type, String abc) {
        this.abc = abc;
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public String getAbc() {
        return abc;
        
    }
}
