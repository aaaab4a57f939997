// Stands in for the play-services creator of w0_2: reads the fields w0_2 writes.
package s3;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

final class x0_2 implements Parcelable.Creator<w0_2> {
    @Override
    public w0_2 createFromParcel(Parcel parcel) {
        int end = t3.b_2.u(parcel);
        Bundle extras = null;
        p3.d_2[] features = null;
        int version = 0;
        e_2 status = null;
        while (parcel.dataPosition() < end) {
            int h = t3.b_2.o(parcel);
            switch (t3.b_2.l(h)) {
                case 1: extras = t3.b_2.a(parcel, h); break;
                case 2: features = t3.b_2.i(parcel, h, p3.d_2.CREATOR); break;
                case 3: version = t3.b_2.q(parcel, h); break;
                case 4: status = t3.b_2.e(parcel, h, e_2.CREATOR); break;
                default: t3.b_2.t(parcel, h);
            }
        }
        t3.b_2.k(parcel, end);
        return new w0_2(extras, features, version, status);
    }

    @Override
    public w0_2[] newArray(int size) { return new w0_2[size]; }
}
