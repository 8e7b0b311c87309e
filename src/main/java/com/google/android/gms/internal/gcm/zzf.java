/*
 * An executor factory interface with two methods that build a plain ExecutorService and one that
 * builds a ScheduledExecutorService, each taking a ThreadFactory and a connection priority.
 */
package com.google.android.gms.internal.gcm;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;

/**
 * play-services-gcm's executor factory interface, which zzi implements.
 */
public interface zzf {
    ExecutorService zzd(int minimumThreads, ThreadFactory threadFactory, int connectionPriority);

    ScheduledExecutorService zze(int minimumThreads, ThreadFactory threadFactory, int connectionPriority);

    ExecutorService zzd(ThreadFactory threadFactory, int connectionPriority);
}
