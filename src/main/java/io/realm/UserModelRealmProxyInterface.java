/*
 * Declares matching read and write accessors for seventeen user fields. Sixteen of them are
 * strings and one is an int. Each realmGet$ method has a realmSet$ partner that takes the same
 * type, and Realm's proxy classes implement this interface to read and write object fields.
 */
package io.realm;

public interface UserModelRealmProxyInterface {
    public String realmGet$albums();
    public String realmGet$birth();
    public String realmGet$business();
    public String realmGet$city();
    public String realmGet$email();
    public String realmGet$emotion();
    public String realmGet$headUrl();
    public String realmGet$name();
    public String realmGet$phone();
    public String realmGet$photoUrl();
    public String realmGet$settings();
    /**
     * This is the only primitive field, so unlike the String getters this one cannot return null.
     */
    public int realmGet$sex();
    public String realmGet$signature();
    public String realmGet$starSign();
    public String realmGet$tags();
    public String realmGet$uid();
    public String realmGet$unionid();
    public void realmSet$albums(String value);
    public void realmSet$birth(String value);
    public void realmSet$business(String value);
    public void realmSet$city(String value);
    public void realmSet$email(String value);
    public void realmSet$emotion(String value);
    public void realmSet$headUrl(String value);
    public void realmSet$name(String value);
    public void realmSet$phone(String value);
    public void realmSet$photoUrl(String value);
    public void realmSet$settings(String value);
    /**
     * This setter takes a primitive int, so it cannot be given null the way the String setters
     * can.
     */
    public void realmSet$sex(int value);
    public void realmSet$signature(String value);
    public void realmSet$starSign(String value);
    public void realmSet$tags(String value);
    public void realmSet$uid(String value);
    public void realmSet$unionid(String value);
}
