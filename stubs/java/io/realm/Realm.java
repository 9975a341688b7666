// Stand-in for Realm's io.realm.Realm (Realm Java is served only with Android-only native libraries).
// Rows are kept as JSON (Gson), one array per class, in the configuration's file. Reads go to the
// file, so every instance opened on the same name sees each commit, and the rows survive a restart.
package io.realm;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.realm.annotations.PrimaryKey;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class Realm {
    static final Gson GSON = new Gson();

    private final File file;
    /** All tables as they are being written; null outside a transaction. */
    private JsonObject tx;

    private Realm(File file) {
        this.file = file;
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        return new Realm(configuration.file);
    }

    public void beginTransaction() {
        tx = load();
    }

    public void commitTransaction() {
        try (Writer out = new OutputStreamWriter(new FileOutputStream(file), "UTF-8")) {
            GSON.toJson(tx, out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        tx = null;
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz);
    }

    /**
     * Replaces the row whose primary key equals the object's, or adds one. Linked objects are
     * stored in their own tables the same way, as Realm does.
     */
    public <E extends RealmObject> void copyToRealmOrUpdate(E object) {
        JsonArray table = table(writing(), object.getClass());
        JsonObject row = GSON.toJsonTree(object).getAsJsonObject();
        try {
            for (Field f : fields(object.getClass())) {
                f.setAccessible(true);
                if (RealmObject.class.isAssignableFrom(f.getType()) && f.get(object) != null) {
                    copyToRealmOrUpdate((RealmObject) f.get(object));
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        JsonElement key = key(object.getClass(), row);
        for (int i = 0; i < table.size(); i++) {
            if (Objects.equals(key, key(object.getClass(), table.get(i).getAsJsonObject()))) {
                table.set(i, row);
                return;
            }
        }
        table.add(row);
    }

    public <E extends RealmObject> void copyToRealmOrUpdate(Iterable<E> objects) {
        for (E object : objects) {
            copyToRealmOrUpdate(object);
        }
    }

    /**
     * Query results are already detached copies, so they are handed back as they are.
     */
    public <E extends RealmObject> E copyFromRealm(E object) {
        return object;
    }

    public <E extends RealmObject> List<E> copyFromRealm(Iterable<E> objects) {
        List<E> list = new ArrayList<>();
        for (E object : objects) {
            list.add(object);
        }
        return list;
    }

    public void delete(Class<? extends RealmObject> clazz) {
        writing().remove(clazz.getName());
    }

    public void deleteAll() {
        writing();
        tx = new JsonObject();
    }

    /** The rows of a class as this instance sees them: its own uncommitted writes, else the file. */
    JsonArray rows(Class<?> clazz) {
        return table(tx != null ? tx : load(), clazz);
    }

    /** Removes the stored rows whose primary key equals that of one of the given rows. */
    void remove(Class<?> clazz, List<JsonObject> rows) {
        List<JsonElement> keys = new ArrayList<>();
        for (JsonObject row : rows) {
            keys.add(key(clazz, row));
        }
        JsonArray table = table(writing(), clazz);
        for (int i = table.size() - 1; i >= 0; i--) {
            if (keys.contains(key(clazz, table.get(i).getAsJsonObject()))) {
                table.remove(i);
            }
        }
    }

    private JsonObject writing() {
        if (tx == null) {
            throw new IllegalStateException("Not in a write transaction");
        }
        return tx;
    }

    private JsonObject load() {
        if (!file.exists()) {
            return new JsonObject();
        }
        try (Reader in = new InputStreamReader(new FileInputStream(file), "UTF-8")) {
            return new JsonParser().parse(in).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JsonArray table(JsonObject tables, Class<?> clazz) {
        if (!tables.has(clazz.getName())) {
            tables.add(clazz.getName(), new JsonArray());
        }
        return tables.getAsJsonArray(clazz.getName());
    }

    /** The row's primary key value (null when unset), or the whole row for a class without one. */
    private static JsonElement key(Class<?> clazz, JsonObject row) {
        for (Field f : fields(clazz)) {
            if (f.isAnnotationPresent(PrimaryKey.class)) {
                return row.get(f.getName());
            }
        }
        return row;
    }

    private static List<Field> fields(Class<?> clazz) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = clazz; c != RealmObject.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                fields.add(f);
            }
        }
        return fields;
    }
}
