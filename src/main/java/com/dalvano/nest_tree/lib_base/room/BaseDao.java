/*
 * Abstract Room DAO that adds convenience queries to generated Dao implementations. It declares
 * raw-query hooks that Room implements for entity type T and inserts that replace on conflict. Its
 * helpers build SQL from the entity's table name, which they find by reflection. They only reach
 * the right table when that table is named after the entity's simple class name.
 */
package com.dalvano.nest_tree.lib_base.room;

import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.RawQuery;
import androidx.room.Update;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteQuery;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

/**
 * Room Dao 基类；表名为实体类名
 */
public abstract class BaseDao<T> {

    @RawQuery
    public abstract int countRows(SupportSQLiteQuery query);

    @RawQuery
    public abstract int countRowsByQuery(SupportSQLiteQuery query);

    @RawQuery
    public abstract List<T> queryEntities(SupportSQLiteQuery sql);

    @RawQuery
    public abstract List<T> queryEntityList(SupportSQLiteQuery sql);

    @RawQuery
    public abstract List<T> queryEntityBatch(SupportSQLiteQuery sql);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract List<Long> insertAll(List<? extends T> entities);

    @Delete
    public abstract void deleteEntity(T entity);

    @RawQuery
    public abstract T queryFirst(SupportSQLiteQuery sql);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract long insertEntity(T entity);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract long[] insertEntities(T... entities);

    @Update
    public abstract int updateEntities(T... entities);

    /**
     * The entity's simple class name, read from the BaseDao type argument.
     */
    private String tableName() {
        Class<?> cls = getClass();
        // Walks up from the runtime class. For a generated UserDao_Impl extends UserDao extends
        // BaseDao<User>, the first generic superclass is the plain class UserDao, the next is
        // BaseDao<User>, and the result is "User".
        while (cls != null) {
            Type type = cls.getGenericSuperclass();
            if (type instanceof ParameterizedType && ((ParameterizedType) type).getRawType() == BaseDao.class) {
                // A type argument that is not a plain class, such as a type variable, fails this
                // cast.
                return ((Class<?>) ((ParameterizedType) type).getActualTypeArguments()[0]).getSimpleName();
            }
            cls = cls.getSuperclass();
        }
        throw new IllegalStateException("No entity type for " + getClass());
    }

    /**
     * 全部记录
     */
    public List<T> getAll() {
        return queryEntities(new SimpleSQLiteQuery("SELECT * FROM `" + tableName() + "`"));
    }

    /**
     * Rows whose column keyValue[0] equals keyValue[1].
     */
    public List<T> query(String[] keyValue) {
        return queryEntities(new SimpleSQLiteQuery(
                "SELECT * FROM `" + tableName() + "` WHERE `" + keyValue[0] + "` = ?", new Object[]{keyValue[1]}));
    }

    /**
     * Deletes the rows whose column key equals value and returns how many there were.
     */
    public int countByKey(String key, String value) {
        List<T> rows = query(new String[]{key, value});
        // Deletes one row per call; with no matches nothing is deleted and 0 is returned.
        for (T row : rows) {
            deleteEntity(row);
        }
        return rows.size();
    }

    public long insert(T entity) {
        return insertEntity(entity);
    }
}
