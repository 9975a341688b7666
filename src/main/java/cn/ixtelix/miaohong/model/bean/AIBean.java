/*
 * Realm-stored record of one AI character, keyed by id, whose fields follow the keys of the JSON
 * samples below. Each public getter reads through its realmGet$ accessor instead of the field. On
 * a managed instance the Realm proxy overrides these accessors and answers from the database,
 * while on an unmanaged instance they are plain field reads and writes. There are no public
 * setters, so values change only through realmSet$ or direct field writes.
 */
package cn.ixtelix.miaohong.model.bean;

import io.realm.AIBeanRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class AIBean extends RealmObject implements AIBeanRealmProxyInterface {
    //{"id":"1212","type":1,"experience":1,"grade":1,"name":"A.IKUN","electric":0,"date":"1990-05-14","nexelevel":""}
    //{"id":"1213","type":101,"experience":10,"grade":1,"name":"A.IKUN","electric":0,"date":"1990-05-14","nexelevel":""}}
    @PrimaryKey
    private String id;
    private int experience;
    private int grade;
    private String type;
    private String name;
    private int electric;
    private String date;
    private String nextlevel;
    private int money;
    private String title;

    public String getId() {
        // Reading via realmGet$id rather than id is what lets a managed proxy return the stored
        // key; on a managed object the plain field is not filled, so returning it directly would
        // give null.
        return realmGet$id();
    }

    public String getType() {
        return realmGet$type();
    }

    public String getName() {
        return realmGet$name();
    }

    public int getGrade() {
        return realmGet$grade();
    }

    public int getExperience() {
        return realmGet$experience();
    }

    public int getElectric() {
        return realmGet$electric();
    }

    public String getDate() {
        return realmGet$date();
    }

    public String getNextlevel() {
        return realmGet$nextlevel();
    }

    public int getMoney() {
        return realmGet$money();
    }

    public String getTitle() {
        return realmGet$title();
    }

    @Override
    public String realmGet$date() {
        return date;
    }

    @Override
    public int realmGet$electric() {
        return electric;
    }

    @Override
    public int realmGet$experience() {
        return experience;
    }

    @Override
    public int realmGet$grade() {
        return grade;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public int realmGet$money() {
        return money;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public String realmGet$nextlevel() {
        return nextlevel;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public String realmGet$type() {
        return type;
    }

    /**
     * On a managed instance every realmSet$ call must happen inside a Realm write transaction; the
     * bodies here only assign fields.
     */
    @Override
    public void realmSet$date(String date) {
        this.date = date;
    }

    @Override
    public void realmSet$electric(int electric) {
        this.electric = electric;
    }

    @Override
    public void realmSet$experience(int experience) {
        this.experience = experience;
    }

    @Override
    public void realmSet$grade(int grade) {
        this.grade = grade;
    }

    /**
     * id is the primary key, which Realm does not let a managed object change after it is created.
     */
    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$money(int money) {
        this.money = money;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$nextlevel(String nextlevel) {
        this.nextlevel = nextlevel;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

    @Override
    public void realmSet$type(String type) {
        this.type = type;
    }
}
