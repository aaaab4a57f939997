// Stands in for Room's shared statement: one compiled SQLiteStatement per use.
package d0;

import androidx.room.h_2;
import h0.f_2;

public abstract class d_2 {
    final h_2 db;

    public d_2(h_2 db) { this.db = db; }

    public abstract String d();

    public f_2 a() { return new f_2(db.a.compileStatement(d())); }

    public void f(f_2 stmt) { stmt.a.close(); }
}
