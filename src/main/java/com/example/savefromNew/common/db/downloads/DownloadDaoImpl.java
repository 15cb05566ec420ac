package com.example.savefromNew.common.db.downloads;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.d0;
import androidx.room.j;
import androidx.room.k;
import androidx.room.n;
import androidx.room.util.d;
import androidx.room.w;
import androidx.room.y;
import androidx.sqlite.db.e;

import com.example.savefromNew.browser.quality.QualityPresenter.ActionAfter;
import com.example.savefromNew.common.service.downloads.DownloadsManager.Status;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.o;

import kotlinx.coroutines.i;
import kotlinx.coroutines.s0;
import kotlinx.coroutines.x;
import kotlinx.coroutines.y0;

public final class DownloadDaoImpl implements DownloadDao {
  public final w database;

  public final n insertAdapter;

  public final n updateAdapter;

  public final UpdateStatusStatement updateStatusStatement;

  public final DeleteByIdStatement deleteByIdStatement;

  public DownloadDaoImpl(final w database) {
    this.database = database;
    this.insertAdapter = new n<DownloadEntity>(database) {
      @Override
      public String b() {
        // Placeholder order must match the binding indexes in d() below: 1 to 11 follow the column
        // list and 12 is `_id`. The nullif turns a rowId of 0 into NULL, so rowId 7 is written as
        // 7 but a new entity with rowId 0 is written with `_id` NULL.
        return "INSERT OR ABORT INTO `downloads` (`status`,`downloaded_size`,`total_size`,`remaining_time`,`url`,`additional_url`,`domain`,`name`,`extension`,`action_after`,`file_path`,`_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void d(final e statement, final DownloadEntity entity) {
        // A non-null status goes through the same name mapping that the reads use, so the two
        // converters must stay in step.
        if (entity.status == null) {
          statement.j1(1);
        } else {
          final String _tmp = __Status_stringToString(entity.status);
          statement.m(1, _tmp);
        }
        statement.r0(2, entity.downloadedSize);
        statement.r0(3, entity.totalSize);
        statement.r0(4, entity.remainingTime);
        if (entity.url == null) {
          statement.j1(5);
        } else {
          statement.m(5, entity.url);
        }
        if (entity.additionalUrl == null) {
          statement.j1(6);
        } else {
          statement.m(6, entity.additionalUrl);
        }
        if (entity.domain == null) {
          statement.j1(7);
        } else {
          statement.m(7, entity.domain);
        }
        if (entity.name == null) {
          statement.j1(8);
        } else {
          statement.m(8, entity.name);
        }
        if (entity.extension == null) {
          statement.j1(9);
        } else {
          statement.m(9, entity.extension);
        }
        if (entity.actionAfter == null) {
          statement.j1(10);
        } else {
          final String _tmp_1 = __ActionAfter_stringToString(entity.actionAfter);
          statement.m(10, _tmp_1);
        }
        if (entity.filePath == null) {
          statement.j1(11);
        } else {
          statement.m(11, entity.filePath);
        }
        // rowId is bound as a plain long, so 0 reaches the nullif in the SQL rather than being
        // filtered here.
        statement.r0(12, entity.rowId);
      }
    };
    this.updateAdapter = new n<DownloadEntity>(database) {
      @Override
      public String b() {
        // `_id` appears twice: position 12 sets it and position 13 selects the row. Both are bound
        // from the same rowId, so an update never moves a row to a different id.
        return "UPDATE OR ABORT `downloads` SET `status` = ?,`downloaded_size` = ?,`total_size` = ?,`remaining_time` = ?,`url` = ?,`additional_url` = ?,`domain` = ?,`name` = ?,`extension` = ?,`action_after` = ?,`file_path` = ?,`_id` = ? WHERE `_id` = ?";
      }

      @Override
      public void d(final e statement, final DownloadEntity entity) {
        if (entity.status == null) {
          statement.j1(1);
        } else {
          final String _tmp = __Status_stringToString(entity.status);
          statement.m(1, _tmp);
        }
        statement.r0(2, entity.downloadedSize);
        statement.r0(3, entity.totalSize);
        statement.r0(4, entity.remainingTime);
        if (entity.url == null) {
          statement.j1(5);
        } else {
          statement.m(5, entity.url);
        }
        if (entity.additionalUrl == null) {
          statement.j1(6);
        } else {
          statement.m(6, entity.additionalUrl);
        }
        if (entity.domain == null) {
          statement.j1(7);
        } else {
          statement.m(7, entity.domain);
        }
        if (entity.name == null) {
          statement.j1(8);
        } else {
          statement.m(8, entity.name);
        }
        if (entity.extension == null) {
          statement.j1(9);
        } else {
          statement.m(9, entity.extension);
        }
        if (entity.actionAfter == null) {
          statement.j1(10);
        } else {
          final String _tmp_1 = __ActionAfter_stringToString(entity.actionAfter);
          statement.m(10, _tmp_1);
        }
        if (entity.filePath == null) {
          statement.j1(11);
        } else {
          statement.m(11, entity.filePath);
        }
        statement.r0(12, entity.rowId);
        statement.r0(13, entity.rowId);
      }
    };
    this.updateStatusStatement = new UpdateStatusStatement(database);
    new AtomicBoolean(false);
    this.deleteByIdStatement = new DeleteByIdStatement(database);
  }

  /**
   * Overwrites only status and the three progress numbers of the row with this id, leaving url,
   * name, paths and action as they are.
   */
  @Override
  public Object a(final long id, final Status status, final long downloadedSize,
      final long totalSize, final long remainingTime, final kotlin.coroutines.d<? super o> $completion) {
    return k.c(database, new Callable<o>() {
      @Override
      public o call() throws Exception {
        final e _stmt = updateStatusStatement.a();
        if (status == null) {
          _stmt.j1(1);
        } else {
          final String _tmp = __Status_stringToString(status);
          _stmt.m(1, _tmp);
        }
        _stmt.r0(2, downloadedSize);
        _stmt.r0(3, totalSize);
        _stmt.r0(4, remainingTime);
        // The id goes last because `_id=?` is the fifth placeholder in UpdateStatusStatement.
        _stmt.r0(5, id);
        database.c();
        try {
          _stmt.T();
          database.p();
          return o.a;
        } finally {
          database.l();
          // Runs in finally after database.l(), so the statement is handed back even when
          // _stmt.T() throws.
          updateStatusStatement.c(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Deletes by id whatever the status; compare g(), which removes only finished rows.
   */
  @Override
  public Object b(final long id, final kotlin.coroutines.d<? super o> $completion) {
    return k.c(database, new Callable<o>() {
      @Override
      public o call() throws Exception {
        final e _stmt = deleteByIdStatement.a();
        _stmt.r0(1, id);
        database.c();
        try {
          _stmt.T();
          database.p();
          return o.a;
        } finally {
          database.l();
          deleteByIdStatement.c(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public kotlinx.coroutines.flow.f<List<DownloadEntity>> c() {
    final String _sql = "SELECT * FROM downloads";
    // _statement is created once here, outside the Callable, and released only in finalize(), so
    // every call() reuses the same bound query.
    final y _statement = y.a(_sql, 0);
    return k.b(database, new String[]{"downloads"}, new Callable<List<DownloadEntity>>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public List<DownloadEntity> call() throws Exception {
        final Cursor _cursor = d.b(database, _statement, false);
        try {
          final int _cursorIndexOfStatus = androidx.room.util.c.b(_cursor, "status");
          final int _cursorIndexOfDownloadedSize = androidx.room.util.c.b(_cursor, "downloaded_size");
          final int _cursorIndexOfTotalSize = androidx.room.util.c.b(_cursor, "total_size");
          final int _cursorIndexOfRemainingTime = androidx.room.util.c.b(_cursor, "remaining_time");
          final int _cursorIndexOfUrl = androidx.room.util.c.b(_cursor, "url");
          final int _cursorIndexOfAdditionalUrl = androidx.room.util.c.b(_cursor, "additional_url");
          final int _cursorIndexOfDomain = androidx.room.util.c.b(_cursor, "domain");
          final int _cursorIndexOfName = androidx.room.util.c.b(_cursor, "name");
          final int _cursorIndexOfExtension = androidx.room.util.c.b(_cursor, "extension");
          final int _cursorIndexOfActionAfter = androidx.room.util.c.b(_cursor, "action_after");
          final int _cursorIndexOfFilePath = androidx.room.util.c.b(_cursor, "file_path");
          final int _cursorIndexOfRowId = androidx.room.util.c.b(_cursor, "_id");
          // Sized from getCount() so the list does not regrow; an empty table yields an empty
          // list, never null.
          final List<DownloadEntity> _result = new ArrayList<DownloadEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Status _tmpStatus;
            final String _tmp;
            // status and action_after skip the isNull check and go straight to the converter,
            // which maps a null string to a null enum and throws on text that is not a constant
            // name.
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
            _item = new DownloadEntity(_tmpStatus,_tmpDownloadedSize,_tmpTotalSize,_tmpRemainingTime,_tmpUrl,_tmpAdditionalUrl,_tmpDomain,_tmpName,_tmpExtension,_tmpActionAfter,_tmpFilePath);
            final long _tmpRowId;
            _tmpRowId = _cursor.getLong(_cursorIndexOfRowId);
            // rowId is not a constructor argument, so it is assigned after the entity is built.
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
   * All entities are inserted between one database.c() and database.l(). If any entity fails, for
   * example on an INSERT OR ABORT conflict, the exception leaves the loop and skips database.p(),
   * so later entities are not inserted. An empty list runs the bracket with no inserts.
   */
  @Override
  public Object d(final List<DownloadEntity> entities, final kotlin.coroutines.d<? super o> $completion) {
    return k.c(database, new Callable<o>() {
      @Override
      public o call() throws Exception {
        database.c();
        try {
          final n _adapter = insertAdapter;
          final e _stmt = _adapter.a();
          try {
            for (DownloadEntity _entity : entities) {
              // One statement is reused: each entity rebinds all 12 positions before _stmt.W1()
              // runs it.
              _adapter.d(_stmt, _entity);
              _stmt.W1();
            }
          } finally {
            // Hands the statement back in finally, before database.p(), whether or not a row
            // failed.
            _adapter.c(_stmt);
          }
          database.p();
          return o.a;
        } finally {
          database.l();
        }
      }
    }, $completion);
  }

  /**
   * Matches the row by entity.rowId and rewrites every column from the entity. An entity with
   * stale fields therefore overwrites newer values, such as progress stored through a().
   */
  @Override
  public Object e(final DownloadEntity entity, final kotlin.coroutines.d<? super o> $completion) {
    return k.c(database, new Callable<o>() {
      @Override
      public o call() throws Exception {
        database.c();
        try {
          updateAdapter.e(entity);
          database.p();
          return o.a;
        } finally {
          database.l();
        }
      }
    }, $completion);
  }

  /**
   * Returns file paths, which may include nulls, for rows whose extension is in the given list.
   * The list is read and bound once, when f() is called, not inside the Callable.
   */
  @Override
  public kotlinx.coroutines.flow.f<List<String>> f(final List<String> extensions) {
    final StringBuilder _stringBuilder = android.support.v4.media.c.b("SELECT file_path FROM downloads WHERE extension IN (");
    final int _inputSize = extensions.size();
    androidx.room.util.e.a(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One argument per entry; for example, three extensions give three arguments bound at indexes
    // 1, 2 and 3.
    final int _argCount = 0 + _inputSize;
    final y _statement = y.a(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : extensions) {
      if (_item == null) {
        _statement.j1(_argIndex);
      } else {
        _statement.m(_argIndex, _item);
      }
      _argIndex++;
    }
    // As in c(), the bound _statement outlives each call() and is released only from finalize().
    return k.b(database, new String[]{"downloads"}, new Callable<List<String>>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = d.b(database, _statement, false);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _item;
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
   * Only rows whose status is 'SUCCESS' are removed; rows with the same path in any other state
   * stay.
   */
  @Override
  public Object g(final Set<String> filePaths,
      final kotlin.coroutines.d<? super o> $completion) {
    return k.c(database, new Callable<o>() {
      @Override
      public o call() throws Exception {
        // The literal 'SUCCESS' must equal what __Status_stringToString writes for Status.SUCCESS,
        // or no row matches.
        final StringBuilder _stringBuilder = android.support.v4.media.c.b("DELETE FROM downloads WHERE status == 'SUCCESS' AND file_path IN (");
        final int _inputSize = filePaths.size();
        androidx.room.util.e.a(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // The SQL text depends on the set size, so a statement is requested from database.d on
        // each call rather than held in a field like updateStatusStatement.
        final e _stmt = database.d(_sql);
        int _argIndex = 1;
        for (String _item : filePaths) {
          if (_item == null) {
            _stmt.j1(_argIndex);
          } else {
            _stmt.m(_argIndex, _item);
          }
          _argIndex++;
        }
        // Arguments are bound before database.c(); only _stmt.T() runs inside the bracket.
        database.c();
        try {
          _stmt.T();
          database.p();
          return o.a;
        } finally {
          database.l();
        }
      }
    }, $completion);
  }

  /**
   * Returns the entity with this _id, or null when no row matches.
   */
  @Override
  public Object h(final long id, final kotlin.coroutines.d<? super DownloadEntity> $completion) {
    try {
      final String _sql = "SELECT * FROM downloads WHERE _id=?";
      final int _argCount = 1;
      final y _statement = y.a(_sql, _argCount);
      int _argIndex = 1;
      _statement.r0(_argIndex, id);
      final CancellationSignal _cancellationSignal = new CancellationSignal();
      final Callable<DownloadEntity> _callable = new Callable<DownloadEntity>() {
        @Override
        public DownloadEntity call() throws Exception {
          final Cursor _cursor = d.b(database, _statement, false);
          try {
            final int _cursorIndexOfStatus = androidx.room.util.c.b(_cursor, "status");
            final int _cursorIndexOfDownloadedSize = androidx.room.util.c.b(_cursor, "downloaded_size");
            final int _cursorIndexOfTotalSize = androidx.room.util.c.b(_cursor, "total_size");
            final int _cursorIndexOfRemainingTime = androidx.room.util.c.b(_cursor, "remaining_time");
            final int _cursorIndexOfUrl = androidx.room.util.c.b(_cursor, "url");
            final int _cursorIndexOfAdditionalUrl = androidx.room.util.c.b(_cursor, "additional_url");
            final int _cursorIndexOfDomain = androidx.room.util.c.b(_cursor, "domain");
            final int _cursorIndexOfName = androidx.room.util.c.b(_cursor, "name");
            final int _cursorIndexOfExtension = androidx.room.util.c.b(_cursor, "extension");
            final int _cursorIndexOfActionAfter = androidx.room.util.c.b(_cursor, "action_after");
            final int _cursorIndexOfFilePath = androidx.room.util.c.b(_cursor, "file_path");
            final int _cursorIndexOfRowId = androidx.room.util.c.b(_cursor, "_id");
            final DownloadEntity _result;
            // Only the first row is read. When there is none, the result is null rather than an
            // exception.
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
              _result = null;
            }
            return _result;
          } finally {
            _cursor.close();
            // This query runs once, so the statement is released right after its cursor, unlike
            // the flow queries that release it in finalize().
            _statement.release();
          }
        }
      };
      final Object _result;
      // Inside an open transaction the query runs directly; otherwise it is launched on the database dispatcher and can be cancelled
      if (database.n() && database.j()) {
        _result = _callable.call();
      } else {
        final d0 _transactionElement = $completion.getContext().a(d0.a_4);
        final x _dispatcher = androidx.activity.l.l(database);
        final i _continuation = new i<>(com.google.android.material.animation.b.z($completion), 1);
        _continuation.u();
        final y0 _job = com.google.gson.internal.l.y(s0.a, _dispatcher, new j(_callable, _continuation, null), 2);
        _continuation.w(new androidx.room.i(_cancellationSignal, _job));
        _result = _continuation.t();
      }
      return _result;
    } catch (Throwable _throwable) {
      throw sneakyThrow(_throwable);
    }
  }

  /**
   * Stores enum constants by name. Renaming a constant changes the stored text, and rows written
   * under the old name then throw in __Status_stringFromString.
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
      // Reached only by a constant missing from this switch, such as one added to Status without a
      // case here.
      throw new java.lang.IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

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
   * Inverse of __Status_stringToString. Text must match exactly, case included, so "success"
   * throws; null stays null.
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
   * IllegalArgumentException, which ends the whole read in c() or h().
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
    throw (T) throwable;
  }
}
