// Stand-in for LitePal's LitePalSupport (org.litepal.crud, not served): only the members this app calls.
package org.litepal.crud;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Field;

import org.litepal.LitePal;

public class LitePalSupport {
    private long id;

    public boolean save() {
        ContentValues values = new ContentValues();
        try {
            for (Field field : LitePal.columnFields(getClass())) {
                putValue(values, field.getName(), field.get(this));
            }
            SQLiteDatabase db = LitePal.getDatabase();
            String table = LitePal.tableName(getClass());
            if (id > 0) {
                return db.update(table, values, "id = ?", new String[]{String.valueOf(id)}) > 0;
            }
            long rowId = db.insert(table, null, values);
            if (rowId == -1) {
                return false;
            }
            LitePal.setId(this, rowId);
            return true;
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    private static void putValue(ContentValues values, String key, Object value) {
        if (value == null) {
            values.putNull(key);
        } else if (value instanceof String) {
            values.put(key, (String) value);
        } else if (value instanceof Integer) {
            values.put(key, (Integer) value);
        } else if (value instanceof Long) {
            values.put(key, (Long) value);
        } else if (value instanceof Short) {
            values.put(key, (Short) value);
        } else if (value instanceof Boolean) {
            values.put(key, (Boolean) value ? 1 : 0);
        } else if (value instanceof Float) {
            values.put(key, (Float) value);
        } else if (value instanceof Double) {
            values.put(key, (Double) value);
        } else {
            // Any other type, such as Date, is cast to byte[] here, while LitePal converts such
            // columns itself.
            values.put(key, (byte[]) value);
        }
    }
}
