package com.example.savefromNew.common.db.downloads;

import androidx.room.c0;
import androidx.room.w;

public final class DeleteByIdStatement extends c0 {
    public DeleteByIdStatement(w database) {
        super(database);
    }

    @Override
    public String b() {
        // The single placeholder takes the row id bound by DownloadDaoImpl.b.
        return "DELETE FROM downloads WHERE _id == ?";
    }
}
