/*
 * Progress listener that ignores every update, for callers that need a listener but want no
 * progress reporting.
 */
package app.network;

import com.aapbd.appbajarlib.network.AAPBDHttpClient;

/**
 * No-op progress listener
 */
public final class NoOpProgressListener implements AAPBDHttpClient.ProgressListener {
    @Override
	public void onProgress(long transferred, long total) {
    }
}
