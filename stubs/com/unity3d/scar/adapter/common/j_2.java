// Stands in for the SCAR adapter base: the signal collector, the loaded ads by request id, the error handler.
package com.unity3d.scar.adapter.common;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import adcache.AdCacheCollector;
import adrequest.AdRequestInfo;

public abstract class j_2 {
    public AdCacheCollector a;
    public Map<String, Object> b = new HashMap<>();
    public d_2 d;

    public j_2(d_2 errorHandler) {
        d = errorHandler;
    }

    public abstract void c(Context ctx, AdRequestInfo request, g_2 callback);

    public abstract void d(Context ctx, AdRequestInfo request, h_2 callback);
}
