package com.google.android.gms.internal.gcm;

/**
 * Constructor-parameter type of zzi(zzh); zzi ignores it.
 */
public final class zzh {
}
