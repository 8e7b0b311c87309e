package app.network;

import com.aapbd.appbajarlib.network.AAPBDHttpClient;

import java.io.Closeable;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Task to use the given stream
 */
public class StreamFlushTask extends AAPBDHttpClient.CloseTask<AAPBDHttpClient> {
    public final AAPBDHttpClient client;
    public final OutputStream stream;

    /**
     * Create task writing the response to a stream
     *
     * @param client request
     * @param closeable closeable stream
     * @param closing if closeable is closed
     * @param stream output stream
     */
    public StreamFlushTask(AAPBDHttpClient client, Closeable closeable, boolean closing, OutputStream stream) {
        super(closeable, closing);
        this.client = client;
        this.stream = stream;
    }

    @Override
    public AAPBDHttpClient run() throws AAPBDHttpClient.HttpRequestException, IOException {
        // The writing is done by the client's receive; the CloseTask base closes the closeable
        // afterwards only when closing is true.
        return this.client.receive(this.stream);
    }
}
