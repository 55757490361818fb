// Replacement for org.litepal (LitePal), which is not served: the models that assets/litepal.xml
// lists, each kept in a table of the platform's SQLite named after its class, one column per field
// (id as the row key). initialize(context) comes from the Application; the calls are the ones the
// app makes: findAll, deleteAll and LitePalSupport.save.
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.litepal.crud.LitePalSupport;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

public class LitePal {
    private static Context appContext;
    private static SQLiteOpenHelper helper;

    public static void initialize(Context context) {
        appContext = context.getApplicationContext();
        if (helper != null) helper.close();
        helper = null;
    }

    /** Every row of the model's table, oldest first. */
    public static <T> List<T> findAll(Class<T> modelClass) {
        List<T> list = new ArrayList<>();
        try (Cursor c = db().query(table(modelClass), null, null, null, null, null, "id")) {
            while (c.moveToNext()) {
                T model = modelClass.getDeclaredConstructor().newInstance();
                for (Field f : columns(modelClass)) {
                    int i = c.getColumnIndex(f.getName().toLowerCase());
                    if (i >= 0 && !c.isNull(i)) f.set(model, read(c, i, f.getType()));
                }
                if (model instanceof LitePalSupport) {
                    ((LitePalSupport) model).baseObjId = c.getLong(c.getColumnIndexOrThrow("id"));
                }
                list.add(model);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return list;
    }

    /** Deletes every row of the model's table; returns how many there were. */
    public static int deleteAll(Class<?> modelClass) {
        return db().delete(table(modelClass), "1", null);
    }

    /** Inserts the model, or updates its row when it was saved before; the row id is returned. */
    public static long save(LitePalSupport model) {
        ContentValues values = new ContentValues();
        try {
            for (Field f : columns(model.getClass())) put(values, f.getName().toLowerCase(), f.get(model));
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        String table = table(model.getClass());
        if (model.baseObjId > 0
                && db().update(table, values, "id = ?", new String[]{String.valueOf(model.baseObjId)}) > 0) {
            return model.baseObjId;
        }
        return db().insert(table, null, values);
    }

    private static String table(Class<?> modelClass) {
        return modelClass.getSimpleName().toLowerCase();
    }

    private static List<Field> columns(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = modelClass; c != null && c != LitePalSupport.class && c != Object.class;
             c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic()) continue;
                if (sqlType(f.getType()) == null || f.getName().equalsIgnoreCase("id")) continue;
                f.setAccessible(true);
                fields.add(f);
            }
        }
        return fields;
    }

    private static String sqlType(Class<?> t) {
        if (t == String.class) return "TEXT";
        if (t == int.class || t == Integer.class || t == long.class || t == Long.class
                || t == short.class || t == Short.class || t == boolean.class || t == Boolean.class) {
            return "INTEGER";
        }
        if (t == float.class || t == Float.class || t == double.class || t == Double.class) return "REAL";
        if (t == byte[].class) return "BLOB";
        return null;
    }

    private static Object read(Cursor c, int i, Class<?> t) {
        if (t == String.class) return c.getString(i);
        if (t == int.class || t == Integer.class) return c.getInt(i);
        if (t == long.class || t == Long.class) return c.getLong(i);
        if (t == short.class || t == Short.class) return c.getShort(i);
        if (t == boolean.class || t == Boolean.class) return c.getInt(i) != 0;
        if (t == float.class || t == Float.class) return c.getFloat(i);
        if (t == double.class || t == Double.class) return c.getDouble(i);
        return c.getBlob(i);
    }

    private static void put(ContentValues v, String key, Object value) {
        if (value == null) v.putNull(key);
        else if (value instanceof String) v.put(key, (String) value);
        else if (value instanceof Integer) v.put(key, (Integer) value);
        else if (value instanceof Long) v.put(key, (Long) value);
        else if (value instanceof Short) v.put(key, (Short) value);
        else if (value instanceof Boolean) v.put(key, (Boolean) value ? 1 : 0);
        else if (value instanceof Float) v.put(key, (Float) value);
        else if (value instanceof Double) v.put(key, (Double) value);
        else if (value instanceof byte[]) v.put(key, (byte[]) value);
    }

    private static synchronized SQLiteDatabase db() {
        if (helper == null) {
            if (appContext == null) {
                throw new IllegalStateException("LitePal.initialize(context) has not been called");
            }
            Config config = readConfig(appContext);
            helper = new SQLiteOpenHelper(appContext, config.dbName, null, config.version) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                    for (Class<?> model : config.models) createTable(db, model);
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                    for (Class<?> model : config.models) {
                        db.execSQL("DROP TABLE IF EXISTS " + table(model));
                        createTable(db, model);
                    }
                }
            };
        }
        return helper.getWritableDatabase();
    }

    private static void createTable(SQLiteDatabase db, Class<?> model) {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(table(model))
                .append(" (id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field f : columns(model)) {
            sql.append(", ").append(f.getName().toLowerCase()).append(' ').append(sqlType(f.getType()));
        }
        db.execSQL(sql.append(')').toString());
    }

    private static final class Config {
        String dbName = "litepal";
        int version = 1;
        final List<Class<?>> models = new ArrayList<>();
    }

    /** assets/litepal.xml: dbname, version and the mapping of each model class. */
    private static Config readConfig(Context context) {
        Config config = new Config();
        try (InputStream in = context.getAssets().open("litepal.xml")) {
            XmlPullParser p = XmlPullParserFactory.newInstance().newPullParser();
            p.setInput(in, "UTF-8");
            for (int e = p.getEventType(); e != XmlPullParser.END_DOCUMENT; e = p.next()) {
                if (e != XmlPullParser.START_TAG) continue;
                String value = p.getAttributeValue(null, "value");
                String cls = p.getAttributeValue(null, "class");
                switch (p.getName()) {
                    case "dbname": config.dbName = value; break;
                    case "version": config.version = Integer.parseInt(value); break;
                    case "mapping": config.models.add(Class.forName(cls)); break;
                    default: break;
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("assets/litepal.xml could not be read", e);
        }
        if (!config.dbName.endsWith(".db")) config.dbName += ".db";
        return config;
    }
}
