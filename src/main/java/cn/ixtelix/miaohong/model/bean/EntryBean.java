/*
 * One ranked entry with its image url, owning user, like count and a hasLiked flag.
 */
package cn.ixtelix.miaohong.model.bean;

public class EntryBean {
    private int entryId;
    private int likeCount;
    private int ranking;
    private String url;
    private UserBean user;
    private boolean hasLiked;

    public int getEntryId() {
        return entryId;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public int getRanking() {
        return ranking;
    }

    public String getUrl() {
        return url;
    }

    public UserBean getUser() {
        return user;
    }

    public boolean isHasLiked() {
        return hasLiked;
    }

    /**
     * Only hasLiked can change after creation; likeCount has no setter, so flipping this flag
     * leaves the count as received.
     */
    public void setHasLiked(boolean hasLiked) {
        this.hasLiked = hasLiked;
    }
}
