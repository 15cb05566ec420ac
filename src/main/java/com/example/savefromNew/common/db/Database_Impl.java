package com.example.savefromNew.common.db;

import android.content.Context;

import androidx.room.l;
import androidx.room.q;
import androidx.room.util.g;
import androidx.room.w;
import androidx.room.x;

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

/**
 * Room-style database over the single `downloads` table, with one DownloadDaoImpl created on first
 * use and shared afterwards.
 */
public final class Database_Impl extends Database {

    /**
     * Volatile so the unlocked read in downloadDao never sees a reference whose object is not yet
     * fully constructed.
     */
    public volatile DownloadDaoImpl downloadDaoInstance;

    @Override // androidx.room.w
    public final q e() {
        HashMap hashMap = new HashMap(0);
        HashMap hashMap2 = new HashMap(0);
        return new q(this, hashMap, hashMap2, "downloads");
    }

    @Override // androidx.room.w
    public final androidx.sqlite.db.b f(l configuration) {
        x helperCallback = new x(configuration, new x.a(12) {
            @Override // androidx.room.x.a
            public final void a(androidx.sqlite.db.a db) {
                androidx.sqlite.db.framework.a frameworkDb = (androidx.sqlite.db.framework.a) db;
                // The columns, types and NOT NULL flags here must match the map built in g, or a
                // freshly created table fails that check. IF NOT EXISTS leaves an existing table
                // untouched.
                frameworkDb.execSQL("CREATE TABLE IF NOT EXISTS `downloads` (`status` TEXT NOT NULL, `downloaded_size` INTEGER NOT NULL, `total_size` INTEGER NOT NULL, `remaining_time` INTEGER NOT NULL, `url` TEXT NOT NULL, `additional_url` TEXT NOT NULL, `domain` TEXT NOT NULL, `name` TEXT NOT NULL, `extension` TEXT NOT NULL, `action_after` TEXT NOT NULL, `file_path` TEXT NOT NULL, `_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                frameworkDb.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Fixed id 42 with INSERT OR REPLACE keeps exactly one row. The hash is the same
                // string passed alongside the callback, so keep both in step when the schema
                // changes.
                frameworkDb.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'aca66bf6a266f207d6133df4c2a8df5f')");
            }

            @Override // androidx.room.x.a
            public final void b(androidx.sqlite.db.a db) {
                ((androidx.sqlite.db.framework.a) db).execSQL("DROP TABLE IF EXISTS `downloads`");
                List<w.b> list = Database_Impl.this.g_3;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        // Only null-checks each registered entry; a null entry throws
                        // NullPointerException here.
                        Objects.requireNonNull(Database_Impl.this.g_3.get(i));
                    }
                }
            }

            @Override // androidx.room.x.a
            public final void c() {
                List<w.b> list = Database_Impl.this.g_3;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        Objects.requireNonNull(Database_Impl.this.g_3.get(i));
                    }
                }
            }

            @Override // androidx.room.x.a
            public final void d(androidx.sqlite.db.a db) {
                // The field is assigned first, then m runs, then every entry of g_3 receives a(db)
                // in list order.
                Database_Impl.this.a_4 = db;
                Database_Impl.this.m(db);
                List<w.b> list = Database_Impl.this.g_3;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        Database_Impl.this.g_3.get(i).a(db);
                    }
                }
            }

            @Override // androidx.room.x.a
            public final void e() {
            }

            @Override // androidx.room.x.a
            public final void f(androidx.sqlite.db.a db) {
                androidx.room.util.d.a(db);
            }

            @Override // androidx.room.x.a
            public final x.b g(androidx.sqlite.db.a db) {
                // Sized for the twelve columns that follow.
                HashMap hashMap = new HashMap(12);
                hashMap.put("status", new g.a("status", "TEXT", true, 0, null, 1));
                hashMap.put("downloaded_size", new g.a("downloaded_size", "INTEGER", true, 0, null, 1));
                hashMap.put("total_size", new g.a("total_size", "INTEGER", true, 0, null, 1));
                hashMap.put("remaining_time", new g.a("remaining_time", "INTEGER", true, 0, null, 1));
                hashMap.put("url", new g.a("url", "TEXT", true, 0, null, 1));
                hashMap.put("additional_url", new g.a("additional_url", "TEXT", true, 0, null, 1));
                hashMap.put("domain", new g.a("domain", "TEXT", true, 0, null, 1));
                hashMap.put("name", new g.a("name", "TEXT", true, 0, null, 1));
                hashMap.put("extension", new g.a("extension", "TEXT", true, 0, null, 1));
                hashMap.put("action_after", new g.a("action_after", "TEXT", true, 0, null, 1));
                hashMap.put("file_path", new g.a("file_path", "TEXT", true, 0, null, 1));
                // `_id` is the only column with primary-key position 1; all others use 0.
                hashMap.put("_id", new g.a("_id", "INTEGER", true, 1, null, 1));
                HashSet hashSet = new HashSet(0);
                HashSet hashSet2 = new HashSet(0);
                g expected = new g("downloads", hashMap, hashSet, hashSet2);
                g existing = g.a(db, "downloads");
                // On a mismatch, the message names the entity class and prints both the expected
                // and the found table.
                if (expected.equals(existing)) {
                    return new x.b(true, null);
                }
                return new x.b(false, "downloads(com.example.savefromNew.common.db.downloads.DownloadEntity).\n Expected:\n" + expected + "\n Found:\n" + existing);
            }
        }, "aca66bf6a266f207d6133df4c2a8df5f", "2b4b3fa7c24ed9feb598362b0a4a3caa");
        Context context = configuration.b;
        String str = configuration.c;
        // A null context is rejected with IllegalArgumentException before any helper is built.
        if (context != null) {
            androidx.sqlite.db.b.b_2 openHelperConfig = new androidx.sqlite.db.b.b_2(context, str, helperCallback, false);
            return configuration.a.a(openHelperConfig);
        }
        throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }

    @Override // androidx.room.w
    public final List g() {
        // No migrations are supplied.
        return Arrays.asList(new androidx.room.migration.b[0]);
    }

    @Override // androidx.room.w
    public final Set<Class<? extends androidx.room.migration.a>> h() {
        return new HashSet();
    }

    @Override // androidx.room.w
    public final Map<Class<?>, List<Class<?>>> i() {
        HashMap hashMap = new HashMap();
        hashMap.put(DownloadDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override // com.example.savefromNew.common.db.Database
    public final DownloadDao downloadDao() {
        DownloadDaoImpl downloadDaoImpl;
        // Fast path that avoids the lock once the DAO exists.
        if (this.downloadDaoInstance != null) {
            return this.downloadDaoInstance;
        }
        synchronized (this) {
            // Checked again under the lock so two threads racing past the first check build only
            // one instance.
            if (this.downloadDaoInstance == null) {
                this.downloadDaoInstance = new DownloadDaoImpl(this);
            }
            downloadDaoImpl = this.downloadDaoInstance;
        }
        return downloadDaoImpl;
    }
}
