package com.example.savefromNew.common.db.downloads;

import androidx.room.c0;
import androidx.room.w;

public final class UpdateStatusStatement extends c0 {
    public UpdateStatusStatement(w database) {
        super(database);
    }

    @Override
    public String b() {
        // Placeholders take status, the three progress numbers, then _id, matching
        // DownloadDaoImpl.a.
        return "UPDATE downloads SET status=?, downloaded_size=?, total_size=?, remaining_time=? WHERE _id=?";
    }
}
