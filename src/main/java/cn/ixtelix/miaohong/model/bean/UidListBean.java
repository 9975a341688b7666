package cn.ixtelix.miaohong.model.bean;

import java.util.ArrayList;

/**
 * Request body listing user ids; it is reused, so callers clear it between requests.
 */
public class UidListBean {
    private ArrayList<String> uids = new ArrayList<>();

    public void addUid(String uid) {
        uids.add(uid);
    }

    public void clear() {
        uids.clear();
    }

    public ArrayList<String> getUids() {
        return uids;
    }
}
