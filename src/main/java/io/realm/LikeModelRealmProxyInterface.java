/*
 * Declares Realm's accessor pairs for eight stored fields: five String, one boolean, one int and
 * one long, each with a realmGet$ and a realmSet$.
 */
package io.realm;

public interface LikeModelRealmProxyInterface {
    public String realmGet$figurerUrl();
    public boolean realmGet$hasRead();
    public String realmGet$photo();
    public int realmGet$postId();
    public String realmGet$text();
    public long realmGet$time();
    public String realmGet$userName();
    public String realmGet$voice();
    public void realmSet$figurerUrl(String value);
    public void realmSet$hasRead(boolean value);
    public void realmSet$photo(String value);
    public void realmSet$postId(int value);
    public void realmSet$text(String value);
    public void realmSet$time(long value);
    public void realmSet$userName(String value);
    public void realmSet$voice(String value);
}
