/*
 * Asserts that the source from oo0.zza() yields the given bytes and then the upstream bytes, and
 * that ll1.a() and l11.b() put each input, as the very same object, into the fields of the kl1 and
 * k11 they return.
 */
package com.google.android.gms.internal.ads;

import static org.junit.Assert.*;

import android.view.View;
import java.io.ByteArrayOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import util.ProvidedDependency;

@RunWith(RobolectricTestRunner.class)
public class AdsInternalsTest {
    @Test
    public void sourceReadsGivenBytesBeforeUpstream() {
        mo s = new oo0(() -> new ko("upstream".getBytes()), "given ".getBytes()).zza();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // A 4-byte buffer cannot hold the 6 bytes of "given ", so at least two reads are needed
        // before upstream bytes appear, and the joined output must still come out in order.
        byte[] buf = new byte[4];
        for (int n; (n = s.read(buf, 0, buf.length)) != -1; ) out.write(buf, 0, n);
        assertEquals("given upstream", out.toString());
    }

    @Test
    public void factoriesBuildFromWhatTheyAreGiven() {
        ip1 ip = new ip1();
        ProvidedDependency dep = new ProvidedDependency();
        kl1 k = (kl1) new ll1(new mj1() {
            @Override
            public ip1 b() { return ip; }
        }, () -> dep).a();
        assertSame(ip, k.a);
        assertSame(dep, k.b);

        e41 c = new e41();
        View v = new View(RuntimeEnvironment.getApplication());
        fr0 f = new fr0();
        yp2 y = new yp2();
        b11 l = new b11();
        // Passing f as true and g as false lets the assertion tell a swap of the two flags apart.
        k11 t = l11.b(c, v, f, y, 3, true, false, l);
        assertTrue(t.a == c && t.b == v && t.c == f && t.d == y && t.e == 3 && t.f && !t.g && t.h == l);
    }
}
