/*
 * Supplies the HTTP client with connections opened straight from the URL, either directly or
 * through a given proxy.
 */
package app.network;

import com.aapbd.appbajarlib.network.AAPBDHttpClient;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;

 public final class HttpConnectionFactory implements AAPBDHttpClient.ConnectionFactory {
    @Override
	public HttpURLConnection create(URL url) throws IOException {
       // The cast throws ClassCastException for URLs whose scheme does not give an
       // HttpURLConnection, such as file: URLs.
       return (HttpURLConnection) url.openConnection();
    }

    @Override
	public HttpURLConnection create(URL url, Proxy proxy) throws IOException {
       return (HttpURLConnection) url.openConnection(proxy);
    }    
}
