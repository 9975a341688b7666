/*
 * Wrapper around a list of SayHiBean users; the getter and setter pass the list itself, not a
 * copy.
 */
package cn.ixtelix.miaohong.model.bean;

import java.util.ArrayList;

public class SayHiContainerBean {
    private ArrayList<SayHiBean> users;

    public ArrayList<SayHiBean> getUsers() {
        return users;
    }

    public void setUsers(ArrayList<SayHiBean> users) {
        this.users = users;
    }
}
