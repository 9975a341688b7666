/*
 * Declares Realm's accessor pairs for a stored object with ten fields, four int and six String:
 * one realmGet$ and one realmSet$ per field, named after the field.
 */
package io.realm;

public interface AIBeanRealmProxyInterface {
    public String realmGet$date();
    public int realmGet$electric();
    public int realmGet$experience();
    public int realmGet$grade();
    public String realmGet$id();
    public int realmGet$money();
    public String realmGet$name();
    public String realmGet$nextlevel();
    public String realmGet$title();
    public String realmGet$type();
    /**
     * The setters mirror the getters one for one, with the same field names and types.
     */
    public void realmSet$date(String value);
    public void realmSet$electric(int value);
    public void realmSet$experience(int value);
    public void realmSet$grade(int value);
    public void realmSet$id(String value);
    public void realmSet$money(int value);
    public void realmSet$name(String value);
    public void realmSet$nextlevel(String value);
    public void realmSet$title(String value);
    public void realmSet$type(String value);
}
