// Stands in for the SCAR adapter's main-thread runner.
package com.unity3d.scar.adapter.common;

import android.os.Handler;
import android.os.Looper;

public class k_2 {
    public static void a(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
