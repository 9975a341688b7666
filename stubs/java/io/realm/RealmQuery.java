// Stand-in for Realm's io.realm.RealmQuery: filters and sorts the JSON rows that Realm keeps.
package io.realm;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Unlike Realm, whose findFirst and findAll give live objects managed by the Realm, these queries
 * read the rows at call time and return detached Gson copies, so later commits do not show in them
 * and changing them stores nothing.
 */
public class RealmQuery<E extends RealmObject> {
    private final Realm realm;
    private final Class<E> clazz;
    /** Field values a row must all have; or() starts a new group, and any group may match. */
    private final List<JsonObject> groups = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
        groups.add(new JsonObject());
    }

    public RealmQuery<E> equalTo(String field, String value) {
        return equalTo(field, value == null ? JsonNull.INSTANCE : new JsonPrimitive(value));
    }

    public RealmQuery<E> equalTo(String field, Boolean value) {
        return equalTo(field, value == null ? JsonNull.INSTANCE : new JsonPrimitive(value));
    }

    /**
     * Realm throws IllegalArgumentException for a field name the class lacks; here such a field is
     * not checked and matches only rows where it is missing or null.
     */
    private RealmQuery<E> equalTo(String field, JsonElement value) {
        groups.get(groups.size() - 1).add(field, value);
        return this;
    }

    public RealmQuery<E> or() {
        groups.add(new JsonObject());
        return this;
    }

    public E findFirst() {
        List<JsonObject> rows = matching();
        return rows.isEmpty() ? null : Realm.GSON.fromJson(rows.get(0), clazz);
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(realm, clazz, matching());
    }

    public RealmResults<E> findAllSorted(final String field, Sort sort) {
        List<JsonObject> rows = matching();
        Collections.sort(rows, (a, b) -> {
            JsonPrimitive x = a.getAsJsonPrimitive(field);
            JsonPrimitive y = b.getAsJsonPrimitive(field);
            return x.isNumber() ? x.getAsBigDecimal().compareTo(y.getAsBigDecimal())
                    : x.getAsString().compareTo(y.getAsString());
        });
        if (sort == Sort.DESCENDING) {
            Collections.reverse(rows);
        }
        return new RealmResults<>(realm, clazz, rows);
    }

    public long count() {
        return matching().size();
    }

    private List<JsonObject> matching() {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement element : realm.rows(clazz)) {
            JsonObject row = element.getAsJsonObject();
            for (JsonObject group : groups) {
                if (matches(row, group)) {
                    rows.add(row);
                    break;
                }
            }
        }
        return rows;
    }

    private static boolean matches(JsonObject row, JsonObject group) {
        for (Map.Entry<String, JsonElement> condition : group.entrySet()) {
            JsonElement value = row.has(condition.getKey()) ? row.get(condition.getKey()) : JsonNull.INSTANCE;
            if (!Objects.equals(condition.getValue(), value)) {
                return false;
            }
        }
        return true;
    }
}
