package com.example.savefromNew.common.db.downloads;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteByIdStatement extends SharedSQLiteStatement {
    public DeleteByIdStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        // The single placeholder takes the row id bound by DownloadDaoImpl.deleteById.
        return "DELETE FROM downloads WHERE _id == ?";
    }
}
