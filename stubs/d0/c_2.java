// Stands in for Room's query: SQL with its bound arguments (null or text).
package d0;

import android.database.sqlite.SQLiteProgram;
import java.util.Arrays;

/**
 * Unlike Room's query, this stub binds only text and null arguments.
 */
public class c_2 {
    public final String a;
    final String[] b;

    c_2(String sql, int argCount) {
        a = sql;
        b = new String[argCount];
    }

    public static c_2 j(String sql, int argCount) { return new c_2(sql, argCount); }

    public void z(int i) { b[i - 1] = null; }

    public void h(int i, String s) { b[i - 1] = s; }

    public void bindTo(SQLiteProgram p) {
        for (int i = 0; i < b.length; i++) {
            if (b[i] == null) p.bindNull(i + 1); else p.bindString(i + 1, b[i]);
        }
    }

    public void q() { Arrays.fill(b, null); }
}
