/*
 * Signals a step of the daily training flow with a type code from 1 to 9, taken from the constants
 * here. Steps that judge an answer also carry an isRight flag, set by the two-argument
 * constructor.
 */
package cn.ixtelix.miaohong.model.event;

public class DailyTrainEvent {
    private int type;
    public static final int PIC_TRAIN = 1;
    public static final int PIC_RESULT = 2;
    public static final int QA_TRAIN = 3;
    public static final int QA_RESULT = 4;
    public static final int AI_MATCH = 5;
    public static final int AI_TEST = 6;
    public static final int FINISH = 7;
    //继续完成所有任务
    public static final int MY_TASK = 8;
    public static final int AI_TEST_END = 9;//AI匹配测试结束的标识位
    /**
     * False unless it is passed to the two-argument constructor.
     */
    private boolean isRight;

    public DailyTrainEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public DailyTrainEvent(int type, boolean isRight) {
        this.type = type;
        this.isRight = isRight;
    }

    public boolean isRight() {
        return isRight;
    }
}
