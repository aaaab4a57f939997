// Stands in for Room's insertion adapter: binds an entity to its INSERT and runs it.
package d0;

import androidx.room.h_2;
import h0.f_2;

public abstract class a_2<T> extends d_2 {
    public a_2(h_2 db) { super(db); }

    public abstract void g(f_2 stmt, T value);

    public final void h(T value) {
        f_2 s = a();
        try {
            g(s, value);
            s.a.executeInsert();
        } finally {
            f(s);
        }
    }
}
