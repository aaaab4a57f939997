// Stands in for the play-services feature (name, version), parcelled as basement's Feature.
package p3;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.Feature;

public class d_2 extends Feature {
    public static final Parcelable.Creator<d_2> CREATOR = new Parcelable.Creator<d_2>() {
        public d_2 createFromParcel(Parcel p) {
            Feature f = Feature.CREATOR.createFromParcel(p);
            return new d_2(f.getName(), f.getVersion());
        }

        public d_2[] newArray(int n) { return new d_2[n]; }
    };

    public d_2(String name, long version) { super(name, version); }
}
