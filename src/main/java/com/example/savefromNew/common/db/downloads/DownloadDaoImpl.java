/*
 * Implements the download DAO over the Room `downloads` table. Each write is a suspend call that
 * CoroutinesRoom.execute runs inside a beginTransaction, setTransactionSuccessful and
 * endTransaction bracket. Each read is either a Flow that queries again when the table changes, or
 * a one-shot suspend lookup. Entities are mapped to and from columns by hand, and Status and
 * ActionAfter are stored as their constant names through the four private converters. Placeholder
 * positions, column names and the DownloadEntity constructor argument order must stay in step
 * across the insert, update and read paths.
 */
package com.example.savefromNew.common.db.downloads;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.example.savefromNew.browser.quality.QualityPresenter.ActionAfter;
import com.example.savefromNew.common.service.downloads.DownloadsManager.Status;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public final class DownloadDaoImpl implements DownloadDao {
  /**
   * Every adapter, shared statement and query in this class runs against this one database.
   */
  public final RoomDatabase database;

  /**
   * Compiles the INSERT once and rebinds it per entity; both insert() and insertAll() use it
   * inside their own transactions.
   */
  public final EntityInsertionAdapter<DownloadEntity> insertAdapter;

  /**
   * handle(entity) binds all 13 positions and runs the UPDATE matched on the entity's rowId.
   */
  public final EntityDeletionOrUpdateAdapter<DownloadEntity> updateAdapter;

  /**
   * Holds one reusable statement; each updateProgress call acquires it and releases it in a
   * finally block.
   */
  public final UpdateStatusStatement updateStatusStatement;

  /**
   * Reused by deleteById in the same acquire and release pattern as updateStatusStatement.
   */
  public final DeleteByIdStatement deleteByIdStatement;

  /**
   * Only builds the adapters and shared statements and stores the database; no SQL runs during
   * construction.
   */
  public DownloadDaoImpl(final RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new EntityInsertionAdapter<DownloadEntity>(database) {
      @Override
      public String createQuery() {
        // Placeholder order must match the binding indexes in bind() below: 1 to 11 follow the column
        // list and 12 is `_id`. The nullif turns a rowId of 0 into NULL, so rowId 7 is written as
        // 7 but a new entity with rowId 0 is written with `_id` NULL.
        return "INSERT OR ABORT INTO `downloads` (`status`,`downloaded_size`,`total_size`,`remaining_time`,`url`,`additional_url`,`domain`,`name`,`extension`,`action_after`,`file_path`,`_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      // Fills the 11 columns in their listed order. Reference fields that are null become SQL
      // NULL, while the three size and time longs are primitives and are always bound. For
      // example, status RUNNING is written as the text "RUNNING".
      @Override
      public void bind(final SupportSQLiteStatement statement, final DownloadEntity entity) {
        if (entity.status == null) {
          statement.bindNull(1);
        } else {
          final String _tmp = __Status_stringToString(entity.status);
          statement.bindString(1, _tmp);
        }
        statement.bindLong(2, entity.downloadedSize);
        statement.bindLong(3, entity.totalSize);
        statement.bindLong(4, entity.remainingTime);
        if (entity.url == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.url);
        }
        if (entity.additionalUrl == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.additionalUrl);
        }
        if (entity.domain == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.domain);
        }
        if (entity.name == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.name);
        }
        if (entity.extension == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.extension);
        }
        if (entity.actionAfter == null) {
          statement.bindNull(10);
        } else {
          // Stores the constant name, which __ActionAfter_stringFromString turns back into the
          // enum when rows are read.
          final String _tmp_1 = __ActionAfter_stringToString(entity.actionAfter);
          statement.bindString(10, _tmp_1);
        }
        if (entity.filePath == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.filePath);
        }
        statement.bindLong(12, entity.rowId);
      }
    };
    // Uses the same bindings as the insert adapter for positions 1 to 11, plus two key positions.
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<DownloadEntity>(database) {
      @Override
      public String createQuery() {
        // The SET list includes `_id` itself. UPDATE OR ABORT throws on a constraint conflict, and
        // update() then skips setTransactionSuccessful, so the change is rolled back.
        return "UPDATE OR ABORT `downloads` SET `status` = ?,`downloaded_size` = ?,`total_size` = ?,`remaining_time` = ?,`url` = ?,`additional_url` = ?,`domain` = ?,`name` = ?,`extension` = ?,`action_after` = ?,`file_path` = ?,`_id` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final DownloadEntity entity) {
        if (entity.status == null) {
          statement.bindNull(1);
        } else {
          final String _tmp = __Status_stringToString(entity.status);
          statement.bindString(1, _tmp);
        }
        statement.bindLong(2, entity.downloadedSize);
        statement.bindLong(3, entity.totalSize);
        statement.bindLong(4, entity.remainingTime);
        if (entity.url == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.url);
        }
        if (entity.additionalUrl == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.additionalUrl);
        }
        if (entity.domain == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.domain);
        }
        if (entity.name == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.name);
        }
        if (entity.extension == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.extension);
        }
        if (entity.actionAfter == null) {
          statement.bindNull(10);
        } else {
          final String _tmp_1 = __ActionAfter_stringToString(entity.actionAfter);
          statement.bindString(10, _tmp_1);
        }
        if (entity.filePath == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.filePath);
        }
        // Position 12 sets `_id` and position 13 is the WHERE key. Both are the same rowId, so the
        // row keeps its key. A rowId with no matching row changes nothing and raises no error.
        statement.bindLong(12, entity.rowId);
        statement.bindLong(13, entity.rowId);
      }
    };
    this.updateStatusStatement = new UpdateStatusStatement(database);
    new AtomicBoolean(false);
    this.deleteByIdStatement = new DeleteByIdStatement(database);
  }

  /**
   * Writes only status and the three progress numbers, so url, name, file path and the other
   * columns keep their stored values. For example, updateProgress(7, RUNNING, 512, 2048, 30) sets
   * row 7 to "RUNNING", 512, 2048, 30. An id with no row updates nothing.
   */
  @Override
  public Object updateProgress(final long id, final Status status, final long downloadedSize,
      final long totalSize, final long remainingTime, final Continuation<? super Unit> $completion) {
    // The true flag asks Room to run the callable in its transaction context, so the caller
    // suspends until the write finishes.
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The acquire must be paired with the release in the finally block. If it were not, the
        // shared statement would stay marked in use and later calls would compile a fresh one each
        // time.
        final SupportSQLiteStatement _stmt = updateStatusStatement.acquire();
        if (status == null) {
          _stmt.bindNull(1);
        } else {
          final String _tmp = __Status_stringToString(status);
          _stmt.bindString(1, _tmp);
        }
        _stmt.bindLong(2, downloadedSize);
        _stmt.bindLong(3, totalSize);
        _stmt.bindLong(4, remainingTime);
        _stmt.bindLong(5, id);
        // Binding happens before the bracket. If executeUpdateDelete throws,
        // setTransactionSuccessful is skipped and endTransaction rolls the write back.
        database.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
          // The statement is released only after the transaction ends, which returns it for the
          // next updateProgress call.
          updateStatusStatement.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Deletes by id whatever the status; compare deleteByFilePaths(), which removes only finished rows.
   */
  @Override
  public Object deleteById(final long id, final Continuation<? super Unit> $completion) {
    // Follows the same acquire, bind, transaction and release order as updateProgress, with the id
    // as the single argument. A missing id deletes nothing.
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = deleteByIdStatement.acquire();
        _stmt.bindLong(1, id);
        database.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
          deleteByIdStatement.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Emits the whole table as a list, first when collected and again after each write that
   * invalidates `downloads`. There is no ORDER BY, so rows come in whatever order SQLite returns
   * them.
   */
  @Override
  public Flow<List<DownloadEntity>> observeAll() {
    final String _sql = "SELECT * FROM downloads";
    // Acquired once with no arguments and reused by every emission of the Flow.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(database, false, new String[]{"downloads"}, new Callable<List<DownloadEntity>>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public List<DownloadEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Column indexes are looked up by name on each run, so the column order of SELECT * does
          // not matter. A missing column makes getColumnIndexOrThrow throw.
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfDownloadedSize = CursorUtil.getColumnIndexOrThrow(_cursor, "downloaded_size");
          final int _cursorIndexOfTotalSize = CursorUtil.getColumnIndexOrThrow(_cursor, "total_size");
          final int _cursorIndexOfRemainingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "remaining_time");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfAdditionalUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "additional_url");
          final int _cursorIndexOfDomain = CursorUtil.getColumnIndexOrThrow(_cursor, "domain");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "extension");
          final int _cursorIndexOfActionAfter = CursorUtil.getColumnIndexOrThrow(_cursor, "action_after");
          final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "file_path");
          final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          // Sizing the list by the row count avoids regrowing it while rows are added.
          final List<DownloadEntity> _result = new ArrayList<DownloadEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Status _tmpStatus;
            final String _tmp;
            // Status is read with no isNull check. A NULL column makes getString return null, and
            // the converter maps null back to null.
            _tmp = _cursor.getString(_cursorIndexOfStatus);
            _tmpStatus = __Status_stringFromString(_tmp);
            final long _tmpDownloadedSize;
            _tmpDownloadedSize = _cursor.getLong(_cursorIndexOfDownloadedSize);
            final long _tmpTotalSize;
            _tmpTotalSize = _cursor.getLong(_cursorIndexOfTotalSize);
            final long _tmpRemainingTime;
            _tmpRemainingTime = _cursor.getLong(_cursorIndexOfRemainingTime);
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            final String _tmpAdditionalUrl;
            if (_cursor.isNull(_cursorIndexOfAdditionalUrl)) {
              _tmpAdditionalUrl = null;
            } else {
              _tmpAdditionalUrl = _cursor.getString(_cursorIndexOfAdditionalUrl);
            }
            final String _tmpDomain;
            if (_cursor.isNull(_cursorIndexOfDomain)) {
              _tmpDomain = null;
            } else {
              _tmpDomain = _cursor.getString(_cursorIndexOfDomain);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpExtension;
            if (_cursor.isNull(_cursorIndexOfExtension)) {
              _tmpExtension = null;
            } else {
              _tmpExtension = _cursor.getString(_cursorIndexOfExtension);
            }
            final ActionAfter _tmpActionAfter;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfActionAfter);
            _tmpActionAfter = __ActionAfter_stringFromString(_tmp_1);
            final String _tmpFilePath;
            if (_cursor.isNull(_cursorIndexOfFilePath)) {
              _tmpFilePath = null;
            } else {
              _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
            }
            final DownloadEntity _item;
            // The 11 constructor arguments follow the table's column order. rowId is not a
            // constructor argument, so it is set on the next lines.
            _item = new DownloadEntity(_tmpStatus,_tmpDownloadedSize,_tmpTotalSize,_tmpRemainingTime,_tmpUrl,_tmpAdditionalUrl,_tmpDomain,_tmpName,_tmpExtension,_tmpActionAfter,_tmpFilePath);
            final long _tmpRowId;
            _tmpRowId = _cursor.getLong(_cursorIndexOfRowId);
            _item.rowId = _tmpRowId;
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  /**
   * All entities are inserted between one beginTransaction() and endTransaction(). If any entity fails, for
   * example on an INSERT OR ABORT conflict, the exception leaves the loop and skips setTransactionSuccessful(),
   * so later entities are not inserted. An empty list runs the bracket with no inserts.
   */
  @Override
  public Object insertAll(final List<DownloadEntity> entities, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Room's transaction is bracketed explicitly around all the inserts so they commit or roll
        // back together.
        database.beginTransaction();
        try {
          // One statement is reused: each entity rebinds all 12 positions before it runs.
          insertAdapter.insert(entities);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Inserts one entity. A clash with an existing `_id` makes INSERT OR ABORT throw, so the
   * transaction rolls back and the exception reaches the calling coroutine.
   */
  @Override
  public Object insert(final DownloadEntity entity, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          insertAdapter.insert(entity);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Matches the row by entity.rowId and rewrites every column from the entity. An entity with
   * stale fields therefore overwrites newer values, such as progress stored through updateProgress().
   */
  @Override
  public Object update(final DownloadEntity entity, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          // handle() returns the number of rows changed, and that count is discarded here, so a
          // missing row goes unnoticed.
          updateAdapter.handle(entity);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Returns file paths, which may include nulls, for rows whose extension is in the given list.
   * The list is read and bound once, when observeFilePaths() is called, not inside the Callable.
   */
  @Override
  public Flow<List<String>> observeFilePaths(final List<String> extensions) {
    // The SQL is built per call with one placeholder per extension. For example, ["mp4", "mp3"]
    // gives "... IN (?,?)". An empty list gives "IN ()", which SQLite accepts and which matches no
    // rows.
    final StringBuilder _stringBuilder = new StringBuilder("SELECT file_path FROM downloads WHERE extension IN (");
    final int _inputSize = extensions.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the list size, because the IN list holds the only placeholders.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // Placeholder positions start at 1, so the first extension binds at index 1.
    int _argIndex = 1;
    for (String _item : extensions) {
      // A null extension binds SQL NULL. It never matches under IN, because NULL = NULL is not
      // true.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // As in observeAll(), the bound _statement outlives each call() and is released only from finalize().
    return CoroutinesRoom.createFlow(database, false, new String[]{"downloads"}, new Callable<List<String>>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _item;
            // Column 0 is file_path, the only selected column. A NULL path is added to the list as
            // null rather than skipped.
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getString(0);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  /**
   * Deletes only rows whose status text is 'SUCCESS' and whose file_path is in the set. For
   * example, with {"/a.mp4"} and two rows at that path, one SUCCESS and one RUNNING, only the
   * SUCCESS row is removed. The literal must match what __Status_stringToString writes for
   * SUCCESS.
   */
  @Override
  public Object deleteByFilePaths(final Set<String> filePaths,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The SQL is built inside call(), so it reflects the set's contents when the callable
        // runs, not when deleteByFilePaths was called.
        final StringBuilder _stringBuilder = new StringBuilder("DELETE FROM downloads WHERE status == 'SUCCESS' AND file_path IN (");
        final int _inputSize = filePaths.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // The SQL text depends on the set size, so a statement is requested from compileStatement on
        // each call rather than held in a field like updateStatusStatement.
        final SupportSQLiteStatement _stmt = database.compileStatement(_sql);
        // Arguments bind in the set's iteration order starting at 1. The order does not matter for
        // an IN list.
        int _argIndex = 1;
        for (String _item : filePaths) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindString(_argIndex, _item);
          }
          _argIndex++;
        }
        // Arguments are bound before database.beginTransaction(); only _stmt.T() runs inside the bracket.
        database.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * A one-shot lookup that returns the matching DownloadEntity, or null when no row has this id.
   * The query is acquired and bound before the execution path is chosen, and call() releases it.
   */
  @Override
  public Object getById(final long id, final Continuation<? super DownloadEntity> $completion) {
    try {
      final String _sql = "SELECT * FROM downloads WHERE _id=?";
      final int _argCount = 1;
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
      int _argIndex = 1;
      _statement.bindLong(_argIndex, id);
      // Passed to CoroutinesRoom.execute so that cancelling the coroutine can cancel the query.
      // The direct path below does not use it.
      final CancellationSignal _cancellationSignal = new CancellationSignal();
      final Callable<DownloadEntity> _callable = new Callable<DownloadEntity>() {
        @Override
        public DownloadEntity call() throws Exception {
          final Cursor _cursor = DBUtil.query(database, _statement, false, null);
          try {
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfDownloadedSize = CursorUtil.getColumnIndexOrThrow(_cursor, "downloaded_size");
            final int _cursorIndexOfTotalSize = CursorUtil.getColumnIndexOrThrow(_cursor, "total_size");
            final int _cursorIndexOfRemainingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "remaining_time");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            final int _cursorIndexOfAdditionalUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "additional_url");
            final int _cursorIndexOfDomain = CursorUtil.getColumnIndexOrThrow(_cursor, "domain");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "extension");
            final int _cursorIndexOfActionAfter = CursorUtil.getColumnIndexOrThrow(_cursor, "action_after");
            final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "file_path");
            final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final DownloadEntity _result;
            // Only the first row is mapped, and any further rows with the same id are ignored.
            if (_cursor.moveToFirst()) {
              final Status _tmpStatus;
              final String _tmp;
              _tmp = _cursor.getString(_cursorIndexOfStatus);
              _tmpStatus = __Status_stringFromString(_tmp);
              final long _tmpDownloadedSize;
              _tmpDownloadedSize = _cursor.getLong(_cursorIndexOfDownloadedSize);
              final long _tmpTotalSize;
              _tmpTotalSize = _cursor.getLong(_cursorIndexOfTotalSize);
              final long _tmpRemainingTime;
              _tmpRemainingTime = _cursor.getLong(_cursorIndexOfRemainingTime);
              final String _tmpUrl;
              if (_cursor.isNull(_cursorIndexOfUrl)) {
                _tmpUrl = null;
              } else {
                _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
              }
              final String _tmpAdditionalUrl;
              if (_cursor.isNull(_cursorIndexOfAdditionalUrl)) {
                _tmpAdditionalUrl = null;
              } else {
                _tmpAdditionalUrl = _cursor.getString(_cursorIndexOfAdditionalUrl);
              }
              final String _tmpDomain;
              if (_cursor.isNull(_cursorIndexOfDomain)) {
                _tmpDomain = null;
              } else {
                _tmpDomain = _cursor.getString(_cursorIndexOfDomain);
              }
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              final String _tmpExtension;
              if (_cursor.isNull(_cursorIndexOfExtension)) {
                _tmpExtension = null;
              } else {
                _tmpExtension = _cursor.getString(_cursorIndexOfExtension);
              }
              final ActionAfter _tmpActionAfter;
              final String _tmp_1;
              _tmp_1 = _cursor.getString(_cursorIndexOfActionAfter);
              _tmpActionAfter = __ActionAfter_stringFromString(_tmp_1);
              final String _tmpFilePath;
              if (_cursor.isNull(_cursorIndexOfFilePath)) {
                _tmpFilePath = null;
              } else {
                _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
              }
              _result = new DownloadEntity(_tmpStatus,_tmpDownloadedSize,_tmpTotalSize,_tmpRemainingTime,_tmpUrl,_tmpAdditionalUrl,_tmpDomain,_tmpName,_tmpExtension,_tmpActionAfter,_tmpFilePath);
              final long _tmpRowId;
              _tmpRowId = _cursor.getLong(_cursorIndexOfRowId);
              _result.rowId = _tmpRowId;
            } else {
              // No row matched, so the suspend result is null.
              _result = null;
            }
            return _result;
          } finally {
            _cursor.close();
            // Released here rather than in finalize(), because this query runs once. The release
            // happens after the cursor is closed on both the hit and the miss path.
            _statement.release();
          }
        }
      };
      final Object _result;
      // Inside an open transaction the query runs directly; otherwise it is launched on the database dispatcher and can be cancelled
      if (database.isOpenInternal() && database.inTransaction()) {
        _result = _callable.call();
      } else {
        _result = CoroutinesRoom.execute(database, false, _cancellationSignal, _callable, $completion);
      }
      // This is either the entity or null from the direct path, or whatever CoroutinesRoom.execute
      // returns for the suspending call.
      return _result;
    } catch (Throwable _throwable) {
      // Any failure from building or running the query, checked exceptions included, leaves
      // unchanged through sneakyThrow.
      throw sneakyThrow(_throwable);
    }
  }

  /**
   * Maps each of the seven Status constants to its own name. It must stay the inverse of
   * __Status_stringFromString, because rows written here are parsed there. A new constant without
   * a case throws IllegalArgumentException when it is written.
   */
  private String __Status_stringToString(final Status _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case ERROR:
      return "ERROR";
      case PENDING:
      return "PENDING";
      case PREPARING:
      return "PREPARING";
      case RUNNING:
      return "RUNNING";
      case PAUSED:
      return "PAUSED";
      case CONVERTING:
      return "CONVERTING";
      case SUCCESS:
      return "SUCCESS";
      default:
      throw new java.lang.IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  /**
   * Maps each of the three ActionAfter constants to its name for column `action_after`. A null
   * value stays null, so the column is written as NULL.
   */
  private String __ActionAfter_stringToString(final ActionAfter _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case NONE:
      return "NONE";
      case MERGE:
      return "MERGE";
      case CONVERT:
      return "CONVERT";
      default:
      throw new java.lang.IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  /**
   * Turns the stored text back into a Status. Unknown text such as "DONE" throws
   * IllegalArgumentException, which fails the whole observeAll emission or getById call rather
   * than one row.
   */
  private Status __Status_stringFromString(final String _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case "ERROR":
      return Status.ERROR;
      case "PENDING":
      return Status.PENDING;
      case "PREPARING":
      return Status.PREPARING;
      case "RUNNING":
      return Status.RUNNING;
      case "PAUSED":
      return Status.PAUSED;
      case "CONVERTING":
      return Status.CONVERTING;
      case "SUCCESS":
      return Status.SUCCESS;
      default:
      throw new java.lang.IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  /**
   * Inverse of __ActionAfter_stringToString. Any text other than NONE, MERGE or CONVERT throws
   * IllegalArgumentException, which ends the whole read in observeAll() or getById().
   */
  private ActionAfter __ActionAfter_stringFromString(final String _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case "NONE":
      return ActionAfter.NONE;
      case "MERGE":
      return ActionAfter.MERGE;
      case "CONVERT":
      return ActionAfter.CONVERT;
      default:
      throw new java.lang.IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // Rethrows any throwable, checked ones included, without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable throwable) throws T {
    // The cast to T is unchecked and erased, so it never fails and the original throwable
    // propagates. The RuntimeException return type lets callers write "throw sneakyThrow(...)" so
    // the compiler sees the path end.
    throw (T) throwable;
  }
}
