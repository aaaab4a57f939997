// Stands in for the play-services safe-parcelable base, handing on to basement's AbstractSafeParcelable.
package t3;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public abstract class a_2 extends AbstractSafeParcelable {
}
