/*
 * Holds a user's profile as a Realm-persisted object keyed by uid, filled in one step from a
 * UserBean by setData. Scalar fields are copied as they are. The album id list, the settings list
 * and the tag list are flattened into comma-separated strings by their setters and parsed back
 * into new lists by their getters, so each stored value exists only in that string form.
 */
package cn.ixtelix.miaohong.model.bean;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;

public class UserModel extends RealmObject {

    /**
     * Realm primary key; uid must be unique among stored UserModel objects.
     */
    @PrimaryKey
    private String uid;
    private String name;
    private String photoUrl;
    private String headUrl;
    private int sex;
    private String phone;
    private String unionid;
    private String city;
    private String birth;
    private String starSign;
    private String email;
    private String business;
    private String signature;
    private String emotion;
    /**
     * Tags joined with a comma after each one, e.g. "a,b,"; an empty string when the list is null
     * or empty.
     */
    private String tags;
    /**
     * Album ids joined by commas with no trailing comma, e.g. "3,7"; an empty string when no list
     * was given.
     */
    private String albums;
    /**
     * Three integers joined by commas, written only by setSettings.
     */
    private String settings;

    public UserModel() {
    }

    /**
     * Copies every profile field from the bean. The three list fields go through their setters so
     * they are stored in the comma-joined form the getters expect. Settings keep their old value
     * unless the bean supplies exactly three entries.
     */
    public void setData(UserBean userBean) {
        this.uid = userBean.getUid();
        this.name = userBean.getName();
        this.photoUrl = userBean.getPhotoUrl();
        this.sex = userBean.getSex();
        this.phone = userBean.getPhone();
        this.unionid = userBean.getUnionid();
        this.city = userBean.getCity();
        this.birth = userBean.getBirth();
        this.starSign = userBean.getStarSign();
        this.email = userBean.getEmail();
        this.business = userBean.getBusiness();
        this.signature = userBean.getSignature();
        this.emotion = userBean.getEmotion();
        this.headUrl = userBean.getHeadUrl();
        setAlbums(userBean.getAlbum());
        setSettings(userBean.getSetting());
        setTags(userBean.getTag());
    }

    public ArrayList<Integer> getAlbums() {
        ArrayList<Integer> res = new ArrayList<>();
        // An empty albums string splits into one empty piece, which the check below skips, so no
        // albums yields an empty list.
        String[] split = albums.split(",");
        for (String pid : split) {
            if (!pid.equals("")) {
                res.add(Integer.valueOf(pid));
            }
        }
        return res;
    }

    public ArrayList<Integer> getSettings() {
        ArrayList<Integer> res = new ArrayList<>();
        // Expects the three-number form written by setSettings; e.g. "1,0,1" becomes [1, 0, 1].
        String[] s = settings.split(",");
        for (String setting : s) {
            res.add(Integer.valueOf(setting));
        }
        return res;
    }

    public ArrayList<String> getTags() {
        ArrayList<String> res = new ArrayList<>();
        // String.split drops trailing empty pieces, so the trailing comma left by setTags
        // disappears: "a,b," gives [a, b]. The isEmpty check keeps an empty string from producing
        // one empty tag.
        String[] s = tags.isEmpty() ? new String[0] : tags.split(",");
        for (String tag : s) {
            res.add(tag);
        }
        return res;
    }

    public void setAlbums(ArrayList<Integer> albums) {
        // Trace: [3, 7] builds "3,7," and the trailing comma is then cut to give "3,7"; a null or
        // empty list stores "".
        String a = "";
        if (albums != null) {
            for (int id : albums) {
                a = a + id + ",";
            }
            if (a.endsWith(",")) {
                a = a.substring(0, a.length() - 1);
            }
        }
        this.albums = a;
    }

    public void setSettings(ArrayList<Integer> settings) {
        // A list that is null or not of size three is ignored, leaving the previous settings
        // string in place.
        if (settings != null && settings.size() == 3) {
            this.settings = settings.get(0) + "," + settings.get(1) + "," + settings.get(2);
        }
    }

    public void setTags(ArrayList<String> tags) {
        // Unlike setAlbums, the trailing comma is kept here; getTags relies on split to discard
        // it.
        String tag = "";
        if (tags != null) {
            for (String s : tags) {
                tag = tag + s + ",";
            }
        }
        this.tags = tag;
    }

    public String getEmotion() {
        return emotion;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public String getSignature() {
        return signature;
    }

    public int getSex() {
        return sex;
    }

    public String getBirth() {
        return birth;
    }

    public String getBusiness() {
        return business;
    }

    public String getCity() {
        return city;
    }

    public String getEmail() {
        return email;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getStarSign() {
        return starSign;
    }

    public String getUid() {
        return uid;
    }

    public String getUnionid() {
        return unionid;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }

    public void setBusiness(String business) {
        this.business = business;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEmotion(String emotion) {
        this.emotion = emotion;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    public void setStarSign(String starSign) {
        this.starSign = starSign;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }
}
