/*
 * Immutable holder for eleven values set once by the constructor. The arrays are stored as given,
 * so later changes a caller makes to them show through here. Field k takes entryCount even though
 * it is declared between h and i.
 */
package com.google.android.gms.internal.ads;

public final class ll {

  public final int a;
  public final int b;
  public final long c;
  public final long d;
  public final long e;
  public final ph f;
  public final int g;
  public final ml[] h;
  public final int k;
  public final long[] i;
  public final long[] j;

  public ll(
          int id,
          int count,
          long startTime,
          long duration,
          long endTime,
          ph header,
          int flags,
          ml[] entries,
          int entryCount,
          long[] keyTimes,
          long[] keyOffsets) {
    this.a = id;
    this.b = count;
    this.c = startTime;
    this.d = duration;
    this.e = endTime;
    this.f = header;
    this.g = flags;
    this.h = entries;
    this.k = entryCount;
    this.i = keyTimes;
    this.j = keyOffsets;
  }
}
