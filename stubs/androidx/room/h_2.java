// Stands in for Room's database: a SQLiteDatabase whose tables come from a schema resource.
package androidx.room;

import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import java.util.Scanner;

public class h_2 {
    public final SQLiteDatabase a;

    /** Runs each ';'-ended statement of the classpath resource schema on db. */
    public h_2(SQLiteDatabase db, String schema) {
        a = db;
        Scanner s = new Scanner(h_2.class.getResourceAsStream(schema), "UTF-8").useDelimiter(";");
        while (s.hasNext()) {
            String sql = s.next().trim();
            if (!sql.isEmpty()) db.execSQL(sql);
        }
    }

    public void b() {
        if (Looper.myLooper() == Looper.getMainLooper())
            throw new IllegalStateException("Cannot access database on the main thread");
    }

    public void c() { a.beginTransaction(); }

    public void r() { a.setTransactionSuccessful(); }

    public void g() { a.endTransaction(); }
}
