/*
 * Maps IdPhotoBean objects to rows of one SQLite table for greenDAO. createTable and dropTable
 * manage the schema, bindValues writes an entity into an insert or update statement, and the
 * readEntity methods build or refill an entity from a cursor row. The column order in Properties,
 * in the CREATE statement, in the bind positions and in the cursor offsets must all agree: column
 * k is bind position k+1 and cursor column offset+k. The id is the row key; a null id lets SQLite
 * assign one, and updateKeyAfterInsert writes it back.
 */
package com.peldevik.photoproduction.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;

import com.peldevik.photoproduction.bean.IdPhotoBean;

/**
 * DAO for table "ID_PHOTO_BEAN", in the form greenDAO's generator writes.
 */
public class IdPhotoBeanDao extends AbstractDao<IdPhotoBean, Long> {

    public static final String TABLENAME = "ID_PHOTO_BEAN";

    /**
     * Properties of entity IdPhotoBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives the column ordinal, the Java type, the property name, whether it is
         * the primary key, and the column name. Id is the only key and maps to _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property X_px = new Property(2, String.class, "x_px", false, "X_PX");
        public final static Property Mm = new Property(3, String.class, "mm", false, "MM");
        public final static Property Kb = new Property(4, String.class, "kb", false, "KB");
        public final static Property Money = new Property(5, String.class, "money", false, "MONEY");
        public final static Property Url = new Property(6, String.class, "url", false, "URL");
        /**
         * Pay is a primitive boolean, so its column is INTEGER NOT NULL holding 1 or 0.
         */
        public final static Property Pay = new Property(7, boolean.class, "pay", false, "PAY");
        public final static Property Time = new Property(8, String.class, "time", false, "TIME");
    }


    public IdPhotoBeanDao(DaoConfig config) {
        super(config);
    }

    public IdPhotoBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"ID_PHOTO_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"X_PX\" TEXT," + // 2: x_px
                "\"MM\" TEXT," + // 3: mm
                "\"KB\" TEXT," + // 4: kb
                "\"MONEY\" TEXT," + // 5: money
                "\"URL\" TEXT," + // 6: url
                "\"PAY\" INTEGER NOT NULL ," + // 7: pay
                "\"TIME\" TEXT);"); // 8: time
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is absent makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ID_PHOTO_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, IdPhotoBean entity) {
        // Clearing first matters because the null checks below skip binding. A skipped position
        // must be NULL, not a value left over from the previous entity that used this statement.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            // Bind positions are 1-based, so column ordinal 0 goes to position 1. When id is null
            // the position stays NULL and AUTOINCREMENT chooses the key.
            stmt.bindLong(1, id);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        String x_px = entity.getX_px();
        if (x_px != null) {
            stmt.bindString(3, x_px);
        }
        String mm = entity.getMm();
        if (mm != null) {
            stmt.bindString(4, mm);
        }
        String kb = entity.getKb();
        if (kb != null) {
            stmt.bindString(5, kb);
        }
        String money = entity.getMoney();
        if (money != null) {
            stmt.bindString(6, money);
        }
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(7, url);
        }
        // true binds 1 and false binds 0; this column never receives NULL.
        stmt.bindLong(8, entity.isPay() ? 1L: 0L);
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(9, time);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, IdPhotoBean entity) {
        // Wraps the platform statement so both overloads share one set of binding rules.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, which matters when a query
        // returns them after other columns; _id is at offset + 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public IdPhotoBean readEntity(Cursor cursor, int offset) {
        // Passes the nine columns in table order. Every text column keeps NULL as null, and pay
        // turns the stored number into a boolean, for example 1 gives true and 0 gives false.
        IdPhotoBean entity = new IdPhotoBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // x_px
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // mm
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // kb
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // money
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // url
            cursor.getShort(offset + 7) != 0, // pay
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // time
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, IdPhotoBean entity, int offset) {
        // Refills an existing object with the same offsets and null rules as the constructor path,
        // so both readers must change together with the schema.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setX_px(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMm(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setKb(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setMoney(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setUrl(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setPay(cursor.getShort(offset + 7) != 0);
        entity.setTime(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
     }

    @Override
    protected final Long updateKeyAfterInsert(IdPhotoBean entity, long rowId) {
        // rowId is the key SQLite assigned. Storing it on the entity lets a later update or delete
        // of the same object find its row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(IdPhotoBean entity) {
        // A null entity yields a null key here instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(IdPhotoBean entity) {
        // Unlike getKey, this does not check for null; a null entity throws NullPointerException.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO update existing rows from entities, matched by id.
        return true;
    }

}
