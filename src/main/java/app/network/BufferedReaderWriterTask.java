/*
 * Wraps a character copy from a buffered reader into a writer as a CloseTask of the HTTP client.
 * The closeable and its closing flag go to the base class, and run returns whatever the client's
 * copy method returns.
 */
package app.network;

import com.aapbd.appbajarlib.network.AAPBDHttpClient;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.Writer;

/**
 * Task to copy from reader to writer
 */
public class BufferedReaderWriterTask extends AAPBDHttpClient.CloseTask<AAPBDHttpClient> {
	public final AAPBDHttpClient client;
	public final BufferedReader reader;
	public final Writer writer;

	public BufferedReaderWriterTask(AAPBDHttpClient client, Closeable closeable,
			boolean closing, BufferedReader reader, Writer writer) {
		super(closeable, closing);
		this.client = client;
		this.reader = reader;
		this.writer = writer;
	}

	@Override
	public AAPBDHttpClient run() throws IOException {
		// The copy loop lives in the client's copy method; this task only supplies the reader and
		// writer.
		return this.client.copy(this.reader, this.writer);
	}
}
