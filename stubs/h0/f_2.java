// Stands in for Room's SQLite statement, handing on to SQLiteStatement.
package h0;

import android.database.sqlite.SQLiteStatement;

public class f_2 {
    public final SQLiteStatement a;

    public f_2(SQLiteStatement s) { a = s; }

    public void z(int i) { a.bindNull(i); }

    public void h(int i, String s) { a.bindString(i, s); }

    public void r(int i, long v) { a.bindLong(i, v); }

    public void v(int i, byte[] v) { a.bindBlob(i, v); }

    public int k() { return a.executeUpdateDelete(); }
}
