// Stands in for Room's query helper: runs a d0.c_2 on the database and gives its Cursor.
package f0;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.os.CancellationSignal;
import androidx.room.h_2;

public class c_2 {
    public static Cursor b(h_2 db, d0.c_2 query, boolean copy, CancellationSignal signal) {
        return db.a.rawQueryWithFactory((d, driver, table, q) -> {
            query.bindTo(q);
            return new SQLiteCursor(driver, table, q);
        }, query.a, null, null, signal);
    }
}
