/*
 * Declares Realm's accessor pairs, a realmGet$ and a realmSet$, for the seven fields of a stored
 * chat model: five String and two int.
 */
package io.realm;

public interface ChatModelRealmProxyInterface {
    public String realmGet$conversationId();
    public String realmGet$friendAI();
    public String realmGet$friendId();
    public String realmGet$friendName();
    public String realmGet$friendPhoto();
    public int realmGet$friendSwitch();
    public int realmGet$mySwitch();
    public void realmSet$conversationId(String value);
    public void realmSet$friendAI(String value);
    public void realmSet$friendId(String value);
    public void realmSet$friendName(String value);
    public void realmSet$friendPhoto(String value);
    public void realmSet$friendSwitch(int value);
    public void realmSet$mySwitch(int value);
}
