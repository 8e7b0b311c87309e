package app.network;

import com.aapbd.appbajarlib.network.AAPBDHttpClient;

import java.io.Closeable;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;

/**
 * Task to copy between readers
 */
public class CharCopyTask extends AAPBDHttpClient.CloseTask<AAPBDHttpClient> {
    public final AAPBDHttpClient client;
    public final Reader reader;
    public final Writer writer;

    /**
     * Create character copy task
     * @param client request
     * @param closeable closeable
     * @param closing if closeable is closed
     * @param reader reader to copy from
     * @param writer writer to copy to
     */
    public CharCopyTask(AAPBDHttpClient client, Closeable closeable, boolean closing, Reader reader, Writer writer) {
        super(closeable, closing);
        this.client = client;
        this.reader = reader;
        this.writer = writer;
    }

    @Override
    public AAPBDHttpClient run() throws IOException {
        // The buffer length comes from the client and counts chars here, not bytes.
        char[] buffer = new char[AAPBDHttpClient.getBufferSize(this.client)];
        int size;
        while ((size = this.reader.read(buffer)) != -1) {
            this.writer.write(buffer, 0, size);
            // Adds the char count to the client's running total, which is not reset here.
            AAPBDHttpClient.setTotalWritten(this.client, AAPBDHttpClient.getTotalWritten(this.client) + size);
            // Passes -1 as the total, so listeners get no known size for character copies.
            AAPBDHttpClient.getProgress(this.client).onProgress(AAPBDHttpClient.getTotalWritten(this.client), -1L);
        }
        return this.client;
    }
}
