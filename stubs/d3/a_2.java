// Stands in for AdMob's interstitial ad: offline no fill; it fills only when a test sets fill.
package d3;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import t2.h_2;

public class a_2 {
    public static boolean fill;
    private h_2 callback;

    public static void a(Context ctx, String unitId, t2.AdRequest request, b_2 loadCallback) {
        boolean filled = fill;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (filled) loadCallback.b(new a_2());
            else loadCallback.a(new t2.i_2());
        });
    }

    public void b(h_2 callback) {
        this.callback = callback;
    }

    // Shows a full-screen "Ad" dialog; closing it dismisses the ad.
    public void d(Activity activity) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        TextView text = new TextView(activity);
        text.setText("Ad");
        dialog.setContentView(text);
        dialog.setOnDismissListener(d -> { if (callback != null) callback.e(); });
        dialog.show();
        if (callback != null) callback.b();
    }
}
