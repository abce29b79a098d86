// Stand-in for LitePal (org.litepal, not served): only the members this app calls; real SQLite, tables made from the classes mapped in assets/litepal.xml.
package org.litepal;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Xml;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.LitePalSupport;
import org.xmlpull.v1.XmlPullParser;

public class LitePal {
    private static Context context;
    private static SQLiteOpenHelper helper;

    public static void initialize(Context appContext) {
        context = appContext.getApplicationContext();
        helper = null;
    }

    public static synchronized SQLiteDatabase getDatabase() {
        if (helper == null) {
            String dbName = "litepal";
            int version = 1;
            List<String> mappings = new ArrayList<>();
            try (InputStream in = context.getAssets().open("litepal.xml")) {
                XmlPullParser parser = Xml.newPullParser();
                parser.setInput(in, "UTF-8");
                for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                    if (event != XmlPullParser.START_TAG) {
                        continue;
                    }
                    if ("dbname".equals(parser.getName())) {
                        dbName = parser.getAttributeValue(null, "value");
                    } else if ("version".equals(parser.getName())) {
                        version = Integer.parseInt(parser.getAttributeValue(null, "value"));
                    } else if ("mapping".equals(parser.getName())) {
                        mappings.add(parser.getAttributeValue(null, "class"));
                    }
                }
            } catch (Exception e) {
                throw new RuntimeException("无法读取 litepal.xml", e);
            }
            helper = new SQLiteOpenHelper(context, dbName + ".db", null, version) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                    createTables(db, mappings);
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                    // An upgrade here only creates missing tables, so columns for new fields are
                    // never added to existing tables; LitePal itself alters existing tables to
                    // match the mapped classes when the version rises.
                    createTables(db, mappings);
                }
            };
        }
        return helper.getWritableDatabase();
    }

    public static FluentQuery order(String column) {
        return new FluentQuery(column);
    }

    public static String tableName(Class<?> cls) {
        return cls.getSimpleName().toLowerCase();
    }

    // Persistent fields: those of the class and its supertypes below LitePalSupport, except id
    public static List<Field> columnFields(Class<?> cls) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = cls; c != null && c != LitePalSupport.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers) && !field.isSynthetic()
                        && !"id".equals(field.getName()) && columnType(field.getType()) != null) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    public static void setId(Object object, long id) throws IllegalAccessException {
        for (Class<?> c = object.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if ("id".equals(field.getName()) && !Modifier.isStatic(field.getModifiers())) {
                    field.setAccessible(true);
                    if (field.getType() == long.class || field.getType() == Long.class) {
                        field.set(object, id);
                    } else if (field.getType() == int.class || field.getType() == Integer.class) {
                        field.set(object, (int) id);
                    }
                }
            }
        }
    }

    /**
     * Types with no column type here, such as java.util.Date, are left out of tables and queries,
     * whereas LitePal also stores Date fields.
     */
    static String columnType(Class<?> type) {
        if (type == String.class) {
            return "text";
        } else if (type == int.class || type == Integer.class || type == long.class || type == Long.class
                || type == short.class || type == Short.class || type == boolean.class || type == Boolean.class) {
            return "integer";
        } else if (type == float.class || type == Float.class || type == double.class || type == Double.class) {
            return "real";
        } else if (type == byte[].class) {
            return "blob";
        }
        return null;
    }

    private static void createTables(SQLiteDatabase db, List<String> mappings) {
        for (String className : mappings) {
            try {
                Class<?> cls = Class.forName(className);
                StringBuilder sql = new StringBuilder("create table if not exists ")
                        .append(tableName(cls)).append(" (id integer primary key autoincrement");
                for (Field field : columnFields(cls)) {
                    sql.append(", ").append(field.getName()).append(' ').append(columnType(field.getType()));
                }
                db.execSQL(sql.append(')').toString());
            } catch (ClassNotFoundException e) {
                throw new RuntimeException("litepal.xml 中的类不存在: " + className, e);
            }
        }
    }
}
