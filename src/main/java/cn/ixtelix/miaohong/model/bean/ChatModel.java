/*
 * Realm-stored chat-partner record keyed by the friend's uid, built by flattening either a
 * RecentBean or a ChatGroupBean into plain columns. Both copying constructors read the same
 * accessors in the same order: conversation id, the nested user's uid, name and photo url, the two
 * switches, and the entry's own name, which lands in friendAI. The no-argument constructor leaves
 * every field unset. Getters and setMySwitch go through realmGet$/realmSet$ so a managed proxy can
 * serve them.
 */
package cn.ixtelix.miaohong.model.bean;

import io.realm.ChatModelRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class ChatModel extends RealmObject implements ChatModelRealmProxyInterface {
    @PrimaryKey
    private String friendId;
    private String conversationId;
    private String friendName;
    private String friendPhoto;
    private int mySwitch;
    private String friendAI; //提供好友AI姓名
    private int friendSwitch;

    /**
     * The source and its nested user must be non-null, since getUser() is dereferenced three
     * times. The friend's uid becomes the primary key, so two entries for the same friend share
     * one key. Fields are assigned directly, so the result is an unmanaged object until it is
     * copied into Realm.
     */
    public ChatModel(RecentBean chatGroupBean) {
        this.conversationId = chatGroupBean.getConversationId();
        this.friendId = chatGroupBean.getUser().getUid();
        this.friendName = chatGroupBean.getUser().getName();
        this.friendPhoto = chatGroupBean.getUser().getPhotoUrl();
        this.mySwitch = chatGroupBean.getMySwitch();
        // The entry's name, not the user's name, is what gets stored as friendAI.
        this.friendAI = chatGroupBean.getName();
        this.friendSwitch = chatGroupBean.getFriendSwitch();
    }

    public ChatModel(ChatGroupBean chatGroupBean) {
        this.conversationId = chatGroupBean.getConversationId();
        this.friendId = chatGroupBean.getUser().getUid();
        this.friendName = chatGroupBean.getUser().getName();
        this.friendPhoto = chatGroupBean.getUser().getPhotoUrl();
        this.mySwitch = chatGroupBean.getMySwitch();
        this.friendAI = chatGroupBean.getName();
        this.friendSwitch = chatGroupBean.getFriendSwitch();
    }

    /**
     * Realm requires a public no-argument constructor on model classes so it can create managed
     * instances.
     */
    public ChatModel() {

    }

    public String getConversationId() {
        return realmGet$conversationId();
    }

    public String getFriendId() {
        return realmGet$friendId();
    }

    public String getFriendName() {
        return realmGet$friendName();
    }

    public String getFriendPhoto() {
        return realmGet$friendPhoto();
    }

    public int getMySwitch() {
        return realmGet$mySwitch();
    }

    public String getFriendAI() {
        return realmGet$friendAI();
    }

    /**
     * On a managed instance this must run inside a write transaction; it is the only public
     * setter, so mySwitch is the only value changeable through the public API.
     */
    public void setMySwitch(int mySwitch) {
        realmSet$mySwitch(mySwitch);
    }

    public int getFriendSwitch() {
        return realmGet$friendSwitch();
    }

    @Override
    public String realmGet$conversationId() {
        return conversationId;
    }

    @Override
    public String realmGet$friendAI() {
        return friendAI;
    }

    @Override
    public String realmGet$friendId() {
        return friendId;
    }

    @Override
    public String realmGet$friendName() {
        return friendName;
    }

    @Override
    public String realmGet$friendPhoto() {
        return friendPhoto;
    }

    @Override
    public int realmGet$friendSwitch() {
        return friendSwitch;
    }

    @Override
    public int realmGet$mySwitch() {
        return mySwitch;
    }

    @Override
    public void realmSet$conversationId(String conversationId) {
        this.conversationId = conversationId;
    }

    @Override
    public void realmSet$friendAI(String friendAI) {
        this.friendAI = friendAI;
    }

    @Override
    public void realmSet$friendId(String friendId) {
        this.friendId = friendId;
    }

    @Override
    public void realmSet$friendName(String friendName) {
        this.friendName = friendName;
    }

    @Override
    public void realmSet$friendPhoto(String friendPhoto) {
        this.friendPhoto = friendPhoto;
    }

    @Override
    public void realmSet$friendSwitch(int friendSwitch) {
        this.friendSwitch = friendSwitch;
    }

    @Override
    public void realmSet$mySwitch(int mySwitch) {
        this.mySwitch = mySwitch;
    }
}
