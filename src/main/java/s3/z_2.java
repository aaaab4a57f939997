/*
 * Holds an intent, an activity and a request code; a() starts that intent for a result on the
 * activity with the stored code, and does nothing when the intent is null.
 */
package s3;

import android.app.Activity;
import android.content.Intent;

final class z_2 extends b0_2 {
    final Intent f;
    final Activity g;
    final int h;

    z_2(Intent intent, Activity activity, int requestCode) {
        this.f = intent;
        this.g = activity;
        this.h = requestCode;
    }

    @Override
    public final void a() {
        Intent intent = this.f;
        if (intent != null)
            this.g.startActivityForResult(intent, this.h);
    }
}
