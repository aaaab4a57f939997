// Stands in for the ads SDK data source factory.
package com.google.android.gms.internal.ads;

public interface lo {
    mo zza();
}
