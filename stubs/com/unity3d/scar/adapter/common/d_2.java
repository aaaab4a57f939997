// Stands in for the SCAR adapter's error handler.
package com.unity3d.scar.adapter.common;

public interface d_2 {
}
