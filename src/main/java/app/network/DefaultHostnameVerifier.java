/*
 * A stateless HostnameVerifier, so one instance can serve every connection. Each verify call
 * returns whatever the current HttpsURLConnection default decides for that hostname and session.
 */
package app.network;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

/**
 * Hostname verifier that checks hosts with the platform default verifier
 */
public final class DefaultHostnameVerifier implements HostnameVerifier {
    @Override
    public boolean verify(String hostname, SSLSession session) {
        // Every check goes to the default verifier installed at call time, so later changes to
        // that default apply here.
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }
}
