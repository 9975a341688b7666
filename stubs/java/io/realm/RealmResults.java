// Stand-in for Realm's io.realm.RealmResults: detached copies of the rows a query found.
package io.realm;

import com.google.gson.JsonObject;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class RealmResults<E extends RealmObject> extends AbstractList<E> {
    private final Realm realm;
    private final Class<E> clazz;
    private final List<JsonObject> rows;
    private final List<E> objects = new ArrayList<>();

    RealmResults(Realm realm, Class<E> clazz, List<JsonObject> rows) {
        this.realm = realm;
        this.clazz = clazz;
        this.rows = rows;
        for (JsonObject row : rows) {
            objects.add(Realm.GSON.fromJson(row, clazz));
        }
    }

    @Override
    public E get(int index) {
        return objects.get(index);
    }

    @Override
    public int size() {
        return objects.size();
    }

    /** Deletes the stored rows these results came from; needs a write transaction. */
    public void deleteAllFromRealm() {
        realm.remove(clazz, rows);
    }
}
