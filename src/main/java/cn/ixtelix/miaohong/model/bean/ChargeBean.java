/*
 * Read-only split of a charge between an owner and a friend, each with an int percentage.
 */
package cn.ixtelix.miaohong.model.bean;

public class ChargeBean {
    private String chargeId;
    private int friendPercent;
    private String friend;
    private int ownerPercent;
    private String owner;

    public int getFriendPercent() {
        return friendPercent;
    }

    public int getOwnerPercent() {
        return ownerPercent;
    }

    public String getChargeId() {
        return chargeId;
    }

    public String getFriend() {
        return friend;
    }

    public String getOwner() {
        return owner;
    }

    /**
     * The only mutator, so the friend identifier can be replaced while the percentages and owner
     * stay as received.
     */
    public void setFriend(String friend) {
        this.friend = friend;
    }
}
