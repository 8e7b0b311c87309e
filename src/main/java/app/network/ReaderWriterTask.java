/*
 * Runs the client's reader-to-writer copy as a FlushTask. The flushable goes to the base class,
 * and run returns whatever the client's copy returns.
 */
package app.network;

import com.aapbd.appbajarlib.network.AAPBDHttpClient;

import java.io.Flushable;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;

/**
 * Task to copy from reader to writer
 */
public class ReaderWriterTask extends AAPBDHttpClient.FlushTask<AAPBDHttpClient> {
	public final AAPBDHttpClient client;
	public final Reader reader;
	public final Writer writer;

	/**
	 * Unlike the close-task variants, this one takes no closing flag; the base only receives the
	 * flushable.
	 */
	public ReaderWriterTask(AAPBDHttpClient client, Flushable flushable, Reader reader, Writer writer) {
		super(flushable);
		this.client = client;
		this.reader = reader;
		this.writer = writer;
	}

	@Override
	public AAPBDHttpClient run() throws IOException {
		return this.client.copy(this.reader, this.writer);
	}
}
