/*
 * Stores and reads Preference rows, each made of a key and a long value. insert writes one row
 * through an insertion adapter whose SQL and column binding are defined in the constructor.
 * getLongValue runs a one-parameter SELECT and reads at most one row.
 */
package app.workdb;

import android.database.Cursor;

public final class PreferenceDaoImpl implements PreferenceDao {
  private final androidx.room.h_2 db;

  private final d0.a_2<Preference> __insertionAdapterOfPreference;

  public PreferenceDaoImpl(androidx.room.h_2 db) {
    this.db = db;
    this.__insertionAdapterOfPreference = new d0.a_2<Preference>(db) {
      @Override
      public String d() {
        // INSERT OR REPLACE overwrites any row that conflicts with the new one on a unique
        // constraint, instead of failing.
        return "INSERT OR REPLACE INTO `Preference` (`key`,`long_value`) VALUES (?,?)";
      }

      @Override
      public void g(h0.f_2 stmt, Preference value) {
        if (value.key == null) {
          stmt.z(1);
        } else {
          stmt.h(1, value.key);
        }
        if (value.longValue == null) {
          stmt.z(2);
        } else {
          stmt.r(2, value.longValue);
        }
      }
    };
  }

  @Override
  public void insert(Preference preference) {
    // The calls on db run in a fixed order: b, then c before the write, then r only after the
    // insert returns. g is in finally, so it runs even when the insert throws.
    db.b();
    db.c();
    try {
      __insertionAdapterOfPreference.h(preference);
      db.r();
    } finally {
      db.g();
    }
  }

  @Override
  public Long getLongValue(String key) {
    final String _sql = "SELECT long_value FROM Preference where `key`=?";
    final d0.c_2 _statement = d0.c_2.j(_sql, 1);
    if (key == null) {
      _statement.z(1);
    } else {
      _statement.h(1, key);
    }
    db.b();
    final Cursor _cursor = f0.c_2.b(db, _statement, false, null);
    try {
      final Long _result;
      // Only the first row is read. A missing key and a stored null both return null, so callers
      // cannot tell the two apart.
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getLong(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor and the statement are released in finally, so they are freed on both return and
      // exception.
      _cursor.close();
      _statement.q();
    }
  }
}
