/*
 * Builds thread pools for callers: a fixed-size pool of the requested thread count, a one-thread
 * scheduled pool, and a one-thread shortcut. Each result is wrapped as unconfigurable, so callers
 * cannot cast it back and resize it.
 */
package com.google.android.gms.internal.gcm;

import androidx.annotation.NonNull;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class zzi implements zzf {
    public zzi() {}

    @Override
    @NonNull
    public final ExecutorService zzd(int minimumThreads, ThreadFactory threadFactory, int connectionPriority) {
        // With core equal to maximum and an unbounded queue, extra tasks wait in the queue instead
        // of adding threads; allowing core timeout lets idle threads exit after 60 seconds, so an
        // unused pool shrinks to zero.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(minimumThreads, minimumThreads, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue(), threadFactory);
        executor.allowCoreThreadTimeOut(true);
        return Executors.unconfigurableExecutorService(executor);
    }

    @Override
    @NonNull
    public final ScheduledExecutorService zze(int minimumThreads, ThreadFactory threadFactory, int connectionPriority) {
        // Always backed by a single scheduling thread made by the given factory.
        return Executors.unconfigurableScheduledExecutorService(Executors.newScheduledThreadPool(1, threadFactory));
    }

    public zzi(zzh ignored) {
        this();
    }

    @Override
    @NonNull
    public final ExecutorService zzd(ThreadFactory threadFactory, int connectionPriority) {
        // Yields a one-thread pool through the three-argument overload.
        return this.zzd(1, threadFactory, 9);
    }
}
