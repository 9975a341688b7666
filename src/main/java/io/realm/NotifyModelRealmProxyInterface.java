/*
 * Declares Realm's getter and setter for two String fields.
 */
package io.realm;

public interface NotifyModelRealmProxyInterface {
    public String realmGet$answerId();
    public String realmGet$messsage();
    public void realmSet$answerId(String value);
    public void realmSet$messsage(String value);
}
