/*
 * Parcels a Bundle, a p3.d_2 array, an int and an e_2. writeToParcel writes them as fields 1 to 4,
 * in that order, between the header returned by t3.c_2.a and the closing call t3.c_2.b. CREATOR
 * comes from x0_2, and the no-argument constructor leaves every field null or 0.
 */
package s3;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class w0_2 extends AbstractSafeParcelable {
    public static final Parcelable.Creator<w0_2> CREATOR = new x0_2();
    Bundle f;
    p3.d_2[] g;
    int h;
    e_2 i;

    w0_2(Bundle extras, p3.d_2[] features, int version, e_2 status) {
        this.f = extras;
        this.g = features;
        this.h = version;
        this.i = status;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = t3.c_2.a(parcel);
        t3.c_2.d(parcel, 1, this.f, false);
        t3.c_2.p(parcel, 2, this.g, flags, false);
        t3.c_2.h(parcel, 3, this.h);
        t3.c_2.l(parcel, 4, this.i, flags, false);
        t3.c_2.b(parcel, header);
    }

    public w0_2() {
    }
}
