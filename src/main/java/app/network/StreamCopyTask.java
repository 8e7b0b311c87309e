package app.network;

import com.aapbd.appbajarlib.network.AAPBDHttpClient;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Task to copy between streams
 */
public class StreamCopyTask extends AAPBDHttpClient.CloseTask<AAPBDHttpClient> {
    public final AAPBDHttpClient client;
    public final InputStream inputStream;
    public final OutputStream outputStream;

    /**
     * Create stream copy task
     *
     * @param client request
     * @param closeable  closeable stream
     * @param closing if closeable is closed
     * @param inputStream stream to copy from
     * @param outputStream stream to copy to
     */
    public StreamCopyTask(AAPBDHttpClient client, Closeable closeable, boolean closing, InputStream inputStream, OutputStream outputStream) {
        super(closeable, closing);
        this.client = client;
        this.inputStream = inputStream;
        this.outputStream = outputStream;
    }

    @Override
    public AAPBDHttpClient run() throws IOException {
        // The buffer size comes from the client, so each pass copies at most that many bytes.
        byte[] buffer = new byte[AAPBDHttpClient.getBufferSize(this.client)];
        int size;
        while ((size = this.inputStream.read(buffer)) != -1) {
            this.outputStream.write(buffer, 0, size);
            // The running total is kept on the client and is not reset here, so it adds to any
            // earlier value.
            AAPBDHttpClient.setTotalWritten(this.client, AAPBDHttpClient.getTotalWritten(this.client) + size);
            // The listener is called once per chunk with the total so far and the client's total
            // size.
            AAPBDHttpClient.getProgress(this.client).onProgress(AAPBDHttpClient.getTotalWritten(this.client), AAPBDHttpClient.getTotalSize(this.client));
        }
        return this.client;
    }
}
