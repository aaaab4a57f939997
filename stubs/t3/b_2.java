// Stands in for the play-services parcel reader, handing on to basement's SafeParcelReader.
package t3;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public class b_2 {
    public static int u(Parcel p) { return SafeParcelReader.validateObjectHeader(p); }

    public static int o(Parcel p) { return SafeParcelReader.readHeader(p); }

    public static int l(int header) { return SafeParcelReader.getFieldId(header); }

    public static int q(Parcel p, int h) { return SafeParcelReader.readInt(p, h); }

    public static String f(Parcel p, int h) { return SafeParcelReader.createString(p, h); }

    public static IBinder p(Parcel p, int h) { return SafeParcelReader.readIBinder(p, h); }

    public static <T> T[] i(Parcel p, int h, Parcelable.Creator<T> c) { return SafeParcelReader.createTypedArray(p, h, c); }

    public static Bundle a(Parcel p, int h) { return SafeParcelReader.createBundle(p, h); }

    public static <T extends Parcelable> T e(Parcel p, int h, Parcelable.Creator<T> c) {
        return SafeParcelReader.createParcelable(p, h, c);
    }

    public static boolean m(Parcel p, int h) { return SafeParcelReader.readBoolean(p, h); }

    public static void t(Parcel p, int h) { SafeParcelReader.skipUnknownField(p, h); }

    public static void k(Parcel p, int end) { SafeParcelReader.ensureAtEnd(p, end); }
}
