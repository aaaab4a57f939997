/*
 * Stores and queries WorkName rows, which pair a name with a work spec id. insert adds one row
 * with INSERT OR IGNORE. getNamesForSpec returns every name stored for one spec id. The same call
 * order on db that PreferenceDaoImpl uses brackets the write.
 */
package app.workdb;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

public final class WorkNameDaoImpl implements WorkNameDao {
  private final androidx.room.h_2 db;

  private final d0.a_2<WorkName> __insertionAdapterOfWorkName;

  public WorkNameDaoImpl(androidx.room.h_2 db) {
    this.db = db;
    this.__insertionAdapterOfWorkName = new d0.a_2<WorkName>(db) {
      @Override
      public String d() {
        // OR IGNORE silently skips a row that conflicts on a unique constraint, so repeating the
        // same insert leaves the first row in place.
        return "INSERT OR IGNORE INTO `WorkName` (`name`,`work_spec_id`) VALUES (?,?)";
      }

      @Override
      public void g(h0.f_2 stmt, WorkName value) {
        if (value.name == null) {
          stmt.z(1);
        } else {
          stmt.h(1, value.name);
        }
        if (value.workSpecId == null) {
          stmt.z(2);
        } else {
          stmt.h(2, value.workSpecId);
        }
      }
    };
  }

  @Override
  public void insert(WorkName workName) {
    db.b();
    db.c();
    try {
      __insertionAdapterOfWorkName.h(workName);
      db.r();
    } finally {
      db.g();
    }
  }

  @Override
  public List<String> getNamesForSpec(String workSpecId) {
    // The table is written as lowercase workname here. SQLite matches table names without regard
    // to case, so this reads the WorkName table.
    final String _sql = "SELECT name FROM workname WHERE work_spec_id=?";
    final d0.c_2 _statement = d0.c_2.j(_sql, 1);
    if (workSpecId == null) {
      _statement.z(1);
    } else {
      _statement.h(1, workSpecId);
    }
    db.b();
    final Cursor _cursor = f0.c_2.b(db, _statement, false, null);
    try {
      // The list is sized to the cursor's row count. When no row matches it comes back empty, not
      // null, and a null name is added as a null entry.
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
      _statement.q();
    }
  }
}
