// Stands in for the SCAR interstitial load callback.
package com.unity3d.scar.adapter.common;

public interface g_2 {
}
