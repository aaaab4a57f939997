// Stands in for the SCAR rewarded load callback.
package com.unity3d.scar.adapter.common;

public interface h_2 {
}
