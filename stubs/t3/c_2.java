// Stands in for the play-services parcel writer, handing on to basement's SafeParcelWriter.
package t3;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class c_2 {
    public static int a(Parcel p) { return SafeParcelWriter.beginObjectHeader(p); }

    public static void b(Parcel p, int header) { SafeParcelWriter.finishObjectHeader(p, header); }

    public static void c(Parcel p, int id, boolean v) { SafeParcelWriter.writeBoolean(p, id, v); }

    public static void d(Parcel p, int id, Bundle v, boolean nullOk) { SafeParcelWriter.writeBundle(p, id, v, nullOk); }

    public static void g(Parcel p, int id, IBinder v, boolean nullOk) { SafeParcelWriter.writeIBinder(p, id, v, nullOk); }

    public static void h(Parcel p, int id, int v) { SafeParcelWriter.writeInt(p, id, v); }

    public static void l(Parcel p, int id, Parcelable v, int flags, boolean nullOk) {
        SafeParcelWriter.writeParcelable(p, id, v, flags, nullOk);
    }

    public static void m(Parcel p, int id, String v, boolean nullOk) { SafeParcelWriter.writeString(p, id, v, nullOk); }

    public static <T extends Parcelable> void p(Parcel p, int id, T[] v, int flags, boolean nullOk) {
        SafeParcelWriter.writeTypedArray(p, id, v, flags, nullOk);
    }
}
