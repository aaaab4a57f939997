// Stands in for AdMob's banner view: offline no ad fills it, so it shows as a plain bar with the word "Ad".
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {
    public AdView(Context c, AttributeSet a) {
        super(c, a);
        setText("Ad");
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.LTGRAY);
        setTextColor(Color.BLACK);
    }

    /**
     * Ignores the request, unlike AdMob's AdView, which loads an ad.
     */
    public void loadAd(t2.AdRequest request) {
    }
}
