// Stands in for WorkManager's work data: key/value pairs, turned into bytes for storage.
package androidx.work;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.Map;

public class b_2 {
    public final Map<String, Object> a;

    public b_2(Map<String, Object> values) { a = values; }

    /**
     * Unlike WorkManager's Data, which rejects data over its size limit, this stub serializes any
     * size.
     */
    public static byte[] k(b_2 data) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ObjectOutputStream o = new ObjectOutputStream(out)) {
            o.writeObject(new HashMap<>(data.a));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
