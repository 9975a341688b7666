/*
 * Tells the receiver what the match screen should show, using a type code of 1, 2 or 3 from the
 * constants.
 */
package cn.ixtelix.miaohong.model.event;

public class MatchEvent {
    private int type;

    public static final int AI_CHAT = 1;
    public static final int EMPTY = 2;
    public static final int LIKE_LIST = 3;


    public MatchEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
