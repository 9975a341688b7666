/*
 * Signals a step of the beauty training flow with a type code from the constants below, plus an
 * isRight answer flag.
 */
package cn.ixtelix.miaohong.model.event;

public class BeautyEvent {
    private int type;

    //开启训练
    public static final int  BEGIN_TRAIN = 1;
    //开始第一次图片训练
    public static final int PIC_TRAIN= 2;
    //第一次训练之后的结果
    public static final int FIRST_TRAIN= 3;
    //点击标签
    public static final int LABEL = 4;


    //图片训练（点击确定、不可以之后跳转到结果页面）
    public static final int TRAIN_RESULT = 5;

    //既 aievent
    public static final int AI = 8;

    //完成
    public static final int FINISH = 6;

    /**
     * The codes are not in step order: FINISH is 6, TEST is 7, AI is 8 and TEST_END is 9, so
     * compare against the constants rather than by size.
     */
    public static final int TEST = 7;
    public static final int TEST_END = 9;


    public BeautyEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public BeautyEvent(int type, boolean isRight) {
        this.type = type;
        this.isRight = isRight;
    }

    public boolean isRight() {
        return isRight;
    }

    /**
     * Stays false when the one-argument constructor is used.
     */
    private boolean isRight;
}
