/*
 * Wires one SQLite table, `downloads`, into an Android Room database and hands out a single shared
 * DAO for it. createOpenHelper builds a delegate that creates, drops, opens and validates the
 * table; Room calls it while opening the file. The table layout appears three times: in the CREATE
 * statement, in the validation map and in the DELETE inside clearAllTables. All three must change
 * together, along with the schema version and identity hash. downloadDao lazily builds one
 * DownloadDaoImpl bound to this database and reuses it.
 */
package com.example.savefromNew.common.db;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.example.savefromNew.common.db.downloads.DownloadDao;
import com.example.savefromNew.common.db.downloads.DownloadDaoImpl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class Database_Impl extends Database {

    /**
     * Volatile so that a thread reading it outside the lock in downloadDao sees a fully built
     * instance.
     */
    public volatile DownloadDaoImpl downloadDaoInstance;

    @Override // androidx.room.RoomDatabase
    public final InvalidationTracker createInvalidationTracker() {
        // Both maps are empty: there are no shadow tables and no views, so only `downloads` is
        // watched for changes.
        HashMap hashMap = new HashMap(0);
        HashMap hashMap2 = new HashMap(0);
        return new InvalidationTracker(this, hashMap, hashMap2, "downloads");
    }

    @Override // androidx.room.RoomDatabase
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The delegate is built for schema version 12. The first hash string after the delegate
        // must equal the one written into room_master_table by createAllTables, or an existing
        // file is rejected on open.
        RoomOpenHelper helperCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(12) {
            @Override // androidx.room.RoomOpenHelper.Delegate
            public final void createAllTables(SupportSQLiteDatabase db) {
                SupportSQLiteDatabase frameworkDb = db;
                // Every column is NOT NULL, so each insert must supply all eleven value columns.
                // `_id` is assigned by AUTOINCREMENT when it is left to SQLite.
                frameworkDb.execSQL("CREATE TABLE IF NOT EXISTS `downloads` (`status` TEXT NOT NULL, `downloaded_size` INTEGER NOT NULL, `total_size` INTEGER NOT NULL, `remaining_time` INTEGER NOT NULL, `url` TEXT NOT NULL, `additional_url` TEXT NOT NULL, `domain` TEXT NOT NULL, `name` TEXT NOT NULL, `extension` TEXT NOT NULL, `action_after` TEXT NOT NULL, `file_path` TEXT NOT NULL, `_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                frameworkDb.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE keeps exactly one row, keyed 42, holding the hash, even if
                // this statement runs again.
                frameworkDb.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'aca66bf6a266f207d6133df4c2a8df5f')");
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public final void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `downloads`");
                // This loop and the one in onCreate only null-check each registered callback and
                // call none of its methods; a null entry throws NullPointerException.
                List<? extends RoomDatabase.Callback> list = Database_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        Objects.requireNonNull(Database_Impl.this.mCallbacks.get(i));
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public final void onCreate(SupportSQLiteDatabase db) {
                List<? extends RoomDatabase.Callback> list = Database_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        Objects.requireNonNull(Database_Impl.this.mCallbacks.get(i));
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public final void onOpen(SupportSQLiteDatabase db) {
                // The field is assigned first, then the invalidation tracker is set up, then every
                // callback receives onOpen(db) in list order.
                Database_Impl.this.mDatabase = db;
                Database_Impl.this.internalInitInvalidationTracker(db);
                List<? extends RoomDatabase.Callback> list = Database_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        Database_Impl.this.mCallbacks.get(i).onOpen(db);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public final void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public final void onPreMigrate(SupportSQLiteDatabase db) {
                // Full-text sync triggers are dropped before migrations run, so a migration cannot
                // fire a stale trigger.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Column arguments are name, type, not-null flag, primary-key position, default
                // value and origin. Only `_id` has position 1, matching the single-column primary
                // key in createAllTables.
                HashMap hashMap = new HashMap(12);
                hashMap.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, 1));
                hashMap.put("downloaded_size", new TableInfo.Column("downloaded_size", "INTEGER", true, 0, null, 1));
                hashMap.put("total_size", new TableInfo.Column("total_size", "INTEGER", true, 0, null, 1));
                hashMap.put("remaining_time", new TableInfo.Column("remaining_time", "INTEGER", true, 0, null, 1));
                hashMap.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, 1));
                hashMap.put("additional_url", new TableInfo.Column("additional_url", "TEXT", true, 0, null, 1));
                hashMap.put("domain", new TableInfo.Column("domain", "TEXT", true, 0, null, 1));
                hashMap.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                hashMap.put("extension", new TableInfo.Column("extension", "TEXT", true, 0, null, 1));
                hashMap.put("action_after", new TableInfo.Column("action_after", "TEXT", true, 0, null, 1));
                hashMap.put("file_path", new TableInfo.Column("file_path", "TEXT", true, 0, null, 1));
                hashMap.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
                // The first set holds foreign keys and the second holds indices. Both are empty,
                // so a table that gained either would fail validation.
                HashSet hashSet = new HashSet(0);
                HashSet hashSet2 = new HashSet(0);
                TableInfo expected = new TableInfo("downloads", hashMap, hashSet, hashSet2);
                TableInfo existing = TableInfo.read(db, "downloads");
                // Validation passes only when the table read from disk matches the expected one
                // exactly. Otherwise the message shows both layouts side by side for diagnosis.
                if (expected.equals(existing)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                return new RoomOpenHelper.ValidationResult(false, "downloads(com.example.savefromNew.common.db.downloads.DownloadEntity).\n Expected:\n" + expected + "\n Found:\n" + existing);
            }
        }, "aca66bf6a266f207d6133df4c2a8df5f", "2b4b3fa7c24ed9feb598362b0a4a3caa");
        Context context = configuration.context;
        String str = configuration.name;
        // A null name is still allowed here, since Room uses a null name for an in-memory
        // database. A null context is not.
        if (context != null) {
            SupportSQLiteOpenHelper.Configuration openHelperConfig = new SupportSQLiteOpenHelper.Configuration(context, str, helperCallback, false, false);
            return configuration.sqliteOpenHelperFactory.create(openHelperConfig);
        }
        throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }

    @Override // androidx.room.RoomDatabase
    public final List<androidx.room.migration.Migration> getAutoMigrations(Map<Class<? extends androidx.room.migration.AutoMigrationSpec>, androidx.room.migration.AutoMigrationSpec> autoMigrationSpecs) {
        // No automatic migrations are declared, so version changes rely on explicitly registered
        // migrations or destructive fallback.
        return Arrays.asList(new androidx.room.migration.Migration[0]);
    }

    @Override // androidx.room.RoomDatabase
    public final Set<Class<? extends androidx.room.migration.AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override // androidx.room.RoomDatabase
    public final void clearAllTables() {
        // Fails when called on the main thread unless the configuration allows main-thread
        // queries.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            // When the DELETE throws, setTransactionSuccessful is skipped and endTransaction in
            // finally rolls the transaction back, leaving the rows intact.
            beginTransaction();
            db.execSQL("DELETE FROM `downloads`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    @Override // androidx.room.RoomDatabase
    protected final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        // DownloadDao needs no type converters, so its list is empty.
        hashMap.put(DownloadDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override // com.example.savefromNew.common.db.Database
    public final DownloadDao downloadDao() {
        DownloadDaoImpl downloadDaoImpl;
        // Double-checked locking. After the first call, the unsynchronized read returns at once.
        // If two threads both see null, the second re-check inside the lock stops the later one
        // from building another DownloadDaoImpl, so both receive the same object.
        if (this.downloadDaoInstance != null) {
            return this.downloadDaoInstance;
        }
        synchronized (this) {
            if (this.downloadDaoInstance == null) {
                this.downloadDaoInstance = new DownloadDaoImpl(this);
            }
            downloadDaoImpl = this.downloadDaoInstance;
        }
        return downloadDaoImpl;
    }
}
