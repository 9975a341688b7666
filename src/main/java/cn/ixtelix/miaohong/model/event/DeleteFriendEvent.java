/*
 * Carries the uid of the friend being deleted, fixed at construction.
 */
package cn.ixtelix.miaohong.model.event;

public class DeleteFriendEvent {
    private String uid;

    public DeleteFriendEvent(String uid) {
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }
}
