package com.example.savefromNew.common.db.downloads;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateStatusStatement extends SharedSQLiteStatement {
    public UpdateStatusStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        // Placeholders take status, the three progress numbers, then _id, matching
        // DownloadDaoImpl.updateProgress.
        return "UPDATE downloads SET status=?, downloaded_size=?, total_size=?, remaining_time=? WHERE _id=?";
    }
}
