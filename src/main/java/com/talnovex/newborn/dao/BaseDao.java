/*
 * Maps Java objects to SQLite rows by reflection, matching field names to column names. Subclasses
 * give the table name and set db before any call; insert and update turn an object into
 * ContentValues, and both query forms turn each cursor row into a new instance. The field's simple
 * type name picks the accessor, and only String and the primitive types and their wrappers are
 * mapped, so fields of other types are skipped both ways.
 */
package com.talnovex.newborn.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * The query overload without a class reads T from the subclass's generic superclass, so T must be
 * given directly, as in class X extends BaseDao<Foo>.
 */
public abstract class BaseDao<T> {
    /**
     * Set by subclasses; every method uses it without a null check.
     */
    protected SQLiteDatabase db;

    protected abstract String getTableName();

    public long insert(T t) throws IllegalAccessException {
        ContentValues values = toContentValues(t);
        // SQLiteDatabase.insert returns -1 on failure, so the id is written back only on success.
        long id = db.insert(getTableName(), null, values);
        if (id > -1) {
            // 将插入得到的id回置到对象
            Map<String, Field> fieldMap = classFieldToMap(t.getClass());
            Field idField = fieldMap.get("id");
            if (idField != null) {
                // The row id is narrowed to int, so the object's id field must accept an int; for
                // a new row with id 7, t.id becomes 7.
                idField.set(t, (int) id);
            }
        }
        return id;
    }

    public int delById(Integer id) {
        // The id is put into the clause as text; a null id gives "id = null", which matches no row
        // in SQL.
        return db.delete(getTableName(), "id = " + id, null);
    }

    /**
     * whereClause is used with no bind arguments, so values must be written into it, and a null
     * clause updates every row. Null fields are left out of values, so update never sets a column
     * to NULL.
     */
    public long update(T t, String whereClause) throws IllegalAccessException {
        ContentValues values = toContentValues(t);
        return db.update(getTableName(), values, whereClause, null);
    }

    protected long del(String clause) throws IllegalAccessException {
        return db.delete(getTableName(), clause, null);
    }

    protected <E> List<E> query(String sql, Class<E> clazz) throws IllegalAccessException, InstantiationException {
        // The cursor is closed when the mapping returns; the list holds copied values only.
        try (Cursor cursor = db.rawQuery(sql, null)) {
            return fromCursor(cursor, clazz);
        }
    }

    private <P> List<P> fromCursor(Cursor cursor, Class<P> clazz) throws InstantiationException, IllegalAccessException {
        // On an empty cursor isAfterLast is true at once, so an empty list comes back.
        cursor.moveToFirst();
        List<P> list = new LinkedList<>();
        while (!cursor.isAfterLast()) {
            // The class needs an accessible no-argument constructor.
            P t = clazz.newInstance();
            Map<String, Field> fieldMap = classFieldToMap(t.getClass());
            // Columns with no field of the same name are skipped, and NULL columns leave the field
            // at its default.
            for (String columnName : cursor.getColumnNames()) {
                Field field = fieldMap.get(columnName);
                if (field == null) {
                    continue;
                }
                int columnIndex = cursor.getColumnIndex(columnName);
                if (cursor.isNull(columnIndex)) { // cursor没有数据就不设
                    continue;
                }
                String simpleName = field.getType().getSimpleName();// 获取成员属性类型
                if ("String".equals(simpleName)) {
                    field.set(t, cursor.getString(columnIndex));
                } else if ("int".equals(simpleName) || "Integer".equals(simpleName)) {
                    field.set(t, cursor.getInt(columnIndex));
                } else if ("long".equals(simpleName) || "Long".equals(simpleName)) {
                    field.set(t, cursor.getLong(columnIndex));
                } else if ("boolean".equals(simpleName) || "Boolean".equals(simpleName)) {
                    // sqlite 无布尔值。非0为true，0为false。
                    field.set(t, cursor.getInt(columnIndex) != 0);
                } else if ("byte".equals(simpleName) || "Byte".equals(simpleName)) {
                    // The stored int is narrowed to byte, so 300 is read back as 44.
                    field.set(t, (byte) cursor.getInt(columnIndex));
                } else if ("float".equals(simpleName) || "Float".equals(simpleName)) {
                    field.set(t, cursor.getFloat(columnIndex));
                } else if ("double".equals(simpleName) || "Double".equals(simpleName)) {
                    field.set(t, cursor.getDouble(columnIndex));
                } else if ("short".equals(simpleName) || "Short".equals(simpleName)) {
                    field.set(t, cursor.getShort(columnIndex));
                }

            }
            list.add(t);
            cursor.moveToNext();
        }
        return list;
    }

    /**
     * 包含父类的成员属性
     *
     * @param clazz 子类的Class
     * @return 属性名到成员属性的map
     */
    private Map<String, Field> classFieldToMap(Class clazz) {
        // Only the direct superclass is read; fields of classes above it are not mapped.
        Class superclass = clazz.getSuperclass();// 先解析父类并放到属性map中，然后再放子类的成员属性，若有重复，覆盖为子类的
        Map<String, Field> fieldMap = new HashMap<>();
        Field[] fields;
        fields = superclass.getDeclaredFields();// 父类
        for (Field field : fields) {
            field.setAccessible(true);
            fieldMap.put(field.getName(), field);
        }
        fields = clazz.getDeclaredFields();// 子类
        // 获取class属性放到map中
        for (Field field : fields) {
            //若该字段为private，需设置可访问，否则会拒绝访问而抛异常。
            field.setAccessible(true);
            fieldMap.put(field.getName(), field);
        }
        return fieldMap;
    }

    /**
     * 查询
     *
     * @param selection     Selection 条件
     * @param groupBy       groupBy 组
     * @param orderBy       排序
     * @param limit         Limit
     * @return t对象列表
     */
    protected List<T> query(String selection, String groupBy, String orderBy, String limit) throws IllegalAccessException, InstantiationException {
        try (Cursor cursor = db.query(getTableName(), null, selection, null,
                groupBy, null, orderBy, limit)) {
            Type type = getClass().getGenericSuperclass();
            // Throws a ClassCastException if the subclass is itself extended, because
            // getGenericSuperclass then returns a plain Class.
            Class<T> clazz = (Class<T>) ((ParameterizedType) type).getActualTypeArguments()[0];
            return fromCursor(cursor, clazz);
        }
    }

    private ContentValues toContentValues(T t) throws IllegalAccessException {
        ContentValues values = new ContentValues();
        // Unlike classFieldToMap, only the object's own declared fields are written, not inherited
        // ones.
        Field[] declaredFields = t.getClass().getDeclaredFields();
        for (Field field : declaredFields) {
            field.setAccessible(true);
            // Fields marked @Ignore never reach the database but can still be filled by queries.
            if (field.isAnnotationPresent(Ignore.class)) {
                continue;
            }
            String simpleName = field.getType().getSimpleName();// 获取成员属性类型
            Object value = field.get(t);// 得值
            // A null wrapper is omitted; a primitive is always boxed and written, even when 0.
            if (value == null) {
                continue;
            }
            if ("String".equals(simpleName)) {
                values.put(field.getName(), (String) value);
            } else if ("int".equals(simpleName) || "Integer".equals(simpleName)) {
                values.put(field.getName(), (int) value);
            } else if ("long".equals(simpleName) || "Long".equals(simpleName)) {
                values.put(field.getName(), (long) value);
            } else if ("boolean".equals(simpleName) || "Boolean".equals(simpleName)) {
                values.put(field.getName(), (boolean) value);
            } else if ("byte".equals(simpleName) || "Byte".equals(simpleName)) {
                values.put(field.getName(), (byte) value);
            } else if ("float".equals(simpleName) || "Float".equals(simpleName)) {
                values.put(field.getName(), (float) value);
            } else if ("double".equals(simpleName) || "Double".equals(simpleName)) {
                values.put(field.getName(), (double) value);
            } else if ("short".equals(simpleName) || "Short".equals(simpleName)) {
                values.put(field.getName(), (short) value);
            }

        }

        return values;
    }
}
