/*
 * Read-only match result listing users with a contact count, an elec value and three refuse
 * counters; only the user list can be replaced.
 */
package cn.ixtelix.miaohong.model.bean;

import java.util.ArrayList;

public class MatchBean {
    private int contact;
    private int elec;
    private int refuse1;
    private int refuse2;
    private int refuse3;
    private ArrayList<UserBean> users;

    public ArrayList<UserBean> getUsers() {
        return users;
    }

    /**
     * Plural getter name for the single contact field.
     */
    public int getContacts() {
        return contact;
    }

    public int getRefuse1() {
        return refuse1;
    }

    public int getRefuse2() {
        return refuse2;
    }

    public int getRefuse3() {
        return refuse3;
    }

    public void setUsers(ArrayList<UserBean> users) {
        this.users = users;
    }

    public int getElec() {
        return elec;
    }
}
