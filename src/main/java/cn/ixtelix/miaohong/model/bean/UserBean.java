/*
 * Serializable profile record for one user: id, name, sex, phone, unionid and email, city, birth
 * and star sign, setting and album integer lists, a tag list, business, emotion and signature
 * texts, headUrl and photoUrl strings, two int flags and a MyBoardBean. Each of the twenty fields
 * has both a getter and a setter, so callers can build or patch the object field by field. No
 * serialVersionUID is declared, so Java serialization derives one from the class shape, and adding
 * or removing members changes it.
 */
package cn.ixtelix.miaohong.model.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class UserBean implements Serializable {
    private String uid;
    private String name;
    /**
     * Starts at -1 rather than 0, so a sex that was never set reads as -1, not 0.
     */
    private int sex = -1;
    private String headUrl;
    private String phone;
    private String unionid;
    private String starSign;
    private String city;
    private String birth;
    private String email;
    /**
     * setting and album hold Integer objects, so an element can be null, and unboxing a null
     * element into an int throws NullPointerException.
     */
    private ArrayList<Integer> setting;
    private ArrayList<String> tag;
    private String business;
    private String emotion;
    private String signature;
    private ArrayList<Integer> album;
    private String photoUrl;
    /**
     * hasModel and realAuth are int flags that default to 0, not booleans.
     */
    private int hasModel;
    private int realAuth;
    private MyBoardBean myBoard;

    public String getUid() {
        return uid;
    }

    public String getName() {
        return name;
    }

    public int getSex() {
        return sex;
    }

    public String getPhone() {
        return phone;
    }

    public String getUnionid() {
        return unionid;
    }

    public String getCity() {
        return city;
    }

    public String getBirth() {
        return birth;
    }

    public String getStarSign() {
        return starSign;
    }

    public String getEmail() {
        return email;
    }

    public ArrayList<Integer> getSetting() {
        return setting;
    }

    public ArrayList<String> getTag() {
        return tag;
    }

    public String getBusiness() {
        return business;
    }

    public String getEmotion() {
        return emotion;
    }

    public String getSignature() {
        return signature;
    }

    public ArrayList<Integer> getAlbum() {
        return album;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setStarSign(String starSign) {
        this.starSign = starSign;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    /**
     * List setters store the given list itself, so later changes the caller makes to that list
     * show up through the getter.
     */
    public void setAlbum(ArrayList<Integer> album) {
        this.album = album;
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

    public void setSetting(ArrayList<Integer> setting) {
        this.setting = setting;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setTag(ArrayList<String> tag) {
        this.tag = tag;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public void setHasModel(int hasModel) {
        this.hasModel = hasModel;
    }


    public void setRealAuth(int realAuth) {
        this.realAuth = realAuth;
    }

    public void setMyBoard(MyBoardBean myBoard) {
        this.myBoard = myBoard;
    }

    public int getHasModel() {
        return hasModel;
    }

    public int getRealAuth() {
        return realAuth;
    }

    public MyBoardBean getMyBoard() {
        return myBoard;
    }
}
