// Stand-in for appbajarlib's AAPBDHttpClient (an HTTP request helper, not served here): one request
// over java.net.HttpURLConnection whose response is copied through a buffer, counting what is
// written and reporting it to a progress listener. The copies themselves are the app's own tasks in
// app.network (StreamCopyTask, CharCopyTask), run as CloseTasks.
package com.aapbd.appbajarlib.network;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.Closeable;
import java.io.Flushable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.Writer;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.util.concurrent.Callable;

import app.network.CharCopyTask;
import app.network.HttpConnectionFactory;
import app.network.NoOpProgressListener;
import app.network.StreamCopyTask;

public class AAPBDHttpClient {

    /** An IOException of a request, unchecked. */
    public static class HttpRequestException extends RuntimeException {
        public HttpRequestException(IOException cause) {
            super(cause);
        }
    }

    /** Opens the connection of a request. */
    public interface ConnectionFactory {
        HttpURLConnection create(URL url) throws IOException;

        HttpURLConnection create(URL url, Proxy proxy) throws IOException;
    }

    /** Told how much has been written so far, of a total (-1 when the total is not known). */
    public interface ProgressListener {
        void onProgress(long transferred, long total);
    }

    /** A piece of work whose IOException becomes an HttpRequestException, with a step after it. */
    abstract static class Task<V> implements Callable<V> {

        public abstract V run() throws HttpRequestException, IOException;

        protected abstract void done() throws IOException;

        @Override
        public V call() throws HttpRequestException {
            boolean failed = true;
            try {
                V result = run();
                failed = false;
                return result;
            } catch (IOException e) {
                throw new HttpRequestException(e);
            } finally {
                try {
                    done();
                } catch (IOException e) {
                    if (!failed) {
                        throw new HttpRequestException(e);
                    }
                }
            }
        }
    }

    /** A task that closes the closeable afterwards when closing is true. */
    public abstract static class CloseTask<V> extends Task<V> {
        private final Closeable closeable;
        private final boolean closing;

        protected CloseTask(Closeable closeable, boolean closing) {
            this.closeable = closeable;
            this.closing = closing;
        }

        @Override
        protected void done() throws IOException {
            if (closing) {
                closeable.close();
            }
        }
    }

    /** A task that flushes the flushable afterwards. */
    public abstract static class FlushTask<V> extends Task<V> {
        private final Flushable flushable;

        protected FlushTask(Flushable flushable) {
            this.flushable = flushable;
        }

        @Override
        protected void done() throws IOException {
            flushable.flush();
        }
    }

    private final URL url;
    private final String method;
    private final ConnectionFactory factory = new HttpConnectionFactory();
    private final int bufferSize = 8192;
    private final ProgressListener progress = new NoOpProgressListener();
    private HttpURLConnection connection;
    private long totalSize = -1;
    private long totalWritten;

    public AAPBDHttpClient(URL url, String method) {
        this.url = url;
        this.method = method;
    }

    private HttpURLConnection getConnection() throws IOException {
        if (connection == null) {
            connection = factory.create(url);
            connection.setRequestMethod(method);
        }
        return connection;
    }

    /** Copies the reader to the writer, then closes the reader. */
    public AAPBDHttpClient copy(Reader reader, Writer writer) throws IOException {
        return new CharCopyTask(this, reader, true, reader, writer).call();
    }

    /** Writes the response body (the error body for a status of 400 or more) to the stream. */
    public AAPBDHttpClient receive(OutputStream output) throws HttpRequestException {
        try {
            HttpURLConnection connection = getConnection();
            InputStream body = connection.getResponseCode() < HttpURLConnection.HTTP_BAD_REQUEST
                    ? connection.getInputStream() : connection.getErrorStream();
            InputStream input = new BufferedInputStream(
                    body != null ? body : new ByteArrayInputStream(new byte[0]), bufferSize);
            totalSize = connection.getContentLengthLong();
            return new StreamCopyTask(this, input, true, input, output).call();
        } catch (IOException e) {
            throw new HttpRequestException(e);
        }
    }

    public static int getBufferSize(AAPBDHttpClient client) {
        return client.bufferSize;
    }

    public static long getTotalWritten(AAPBDHttpClient client) {
        return client.totalWritten;
    }

    public static void setTotalWritten(AAPBDHttpClient client, long totalWritten) {
        client.totalWritten = totalWritten;
    }

    public static ProgressListener getProgress(AAPBDHttpClient client) {
        return client.progress;
    }

    public static long getTotalSize(AAPBDHttpClient client) {
        return client.totalSize;
    }
}
