/*
 * Runs the three DAO implementations against an h_2 built on an in-memory SQLite database and the
 * schema script. Each case runs on a background thread via off(). The tests check that a second
 * insert for the same key replaces the first, that missing keys read as null, that duplicate names
 * collapse, and that progress rows delete per spec id or all together.
 */
package app.workdb;

import static org.junit.Assert.*;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import androidx.room.h_2;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.CompletableFuture;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WorkDbTest {
    /**
     * An instance field, so each test gets its own in-memory database.
     */
    final h_2 db = new h_2(SQLiteDatabase.create(null), "/app/workdb/schema.sql");

    // The DAOs refuse the main thread, so each case runs on another one.
    static void off(Runnable r) throws Exception {
        // get() blocks until the task ends and rethrows its failures, so an assertion failing
        // inside still fails the test.
        CompletableFuture.runAsync(r).get();
    }

    @Test
    public void preferences() throws Exception {
        PreferenceDao d = new PreferenceDaoImpl(db);
        off(() -> {
            d.insert(new Preference("a", 1L));
            // Reading back the value just inserted for "a".
            assertEquals(Long.valueOf(1), d.getLongValue("a"));
            d.insert(new Preference("a", 2L));
            // The second insert for "a" replaces the first.
            assertEquals(Long.valueOf(2), d.getLongValue("a"));
            assertNull(d.getLongValue("b"));
        });
    }

    @Test
    public void workNames() throws Exception {
        WorkNameDao d = new WorkNameDaoImpl(db);
        off(() -> {
            d.insert(new WorkName("n1", "s"));
            d.insert(new WorkName("n1", "s"));
            d.insert(new WorkName("n2", "s"));
            d.insert(new WorkName("n3", "t"));
            // The duplicate n1 is kept once, and n3 belongs to another spec.
            assertEquals(Arrays.asList("n1", "n2"), d.getNamesForSpec("s"));
        });
    }

    @Test
    public void workProgress() throws Exception {
        WorkProgressDao d = new WorkProgressDaoImpl(db);
        androidx.work.b_2 p1 = new androidx.work.b_2(Collections.singletonMap("p", 1));
        androidx.work.b_2 p2 = new androidx.work.b_2(Collections.singletonMap("p", 2));
        off(() -> {
            d.insert(new WorkProgress("s", p1));
            d.insert(new WorkProgress("s", p2));
            d.insert(new WorkProgress("t", p1));
            // The stored blob must match b_2.k of p2, so the later insert for "s" replaced p1.
            assertArrayEquals(androidx.work.b_2.k(p2), blob("s"));
            d.deleteBySpecId("s");
            assertNull(blob("s"));
            // Deleting "s" leaves rows of other specs in place.
            assertNotNull(blob("t"));
            d.deleteAll();
            assertNull(blob("t"));
        });
    }

    byte[] blob(String spec) {
        // Reads the table directly through db.a, bypassing the DAO; a missing row returns null.
        try (Cursor c = db.a.rawQuery("SELECT progress FROM WorkProgress WHERE work_spec_id=?", new String[] {spec})) {
            return c.moveToFirst() ? c.getBlob(0) : null;
        }
    }
}
