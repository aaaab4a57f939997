// Stands in for the play-services connection info that w0_2 carries (one code).
package s3;

import android.os.Parcel;
import android.os.Parcelable;

public class e_2 implements Parcelable {
    public static final Parcelable.Creator<e_2> CREATOR = new Parcelable.Creator<e_2>() {
        public e_2 createFromParcel(Parcel p) { return new e_2(p.readInt()); }

        public e_2[] newArray(int n) { return new e_2[n]; }
    };
    public final int a;

    public e_2(int code) { a = code; }

    public int describeContents() { return 0; }

    public void writeToParcel(Parcel p, int flags) { p.writeInt(a); }
}
