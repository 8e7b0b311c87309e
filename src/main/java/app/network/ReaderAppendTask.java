/*
 * Copies everything from a buffered reader into any Appendable as a CloseTask of the HTTP client.
 * It reuses one CharBuffer sized by the client's buffer size and returns the client when the
 * reader is exhausted.
 */
package app.network;

import com.aapbd.appbajarlib.network.AAPBDHttpClient;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.CharBuffer;

/**
 * Task to copy to appendable
 */
public class ReaderAppendTask extends AAPBDHttpClient.CloseTask<AAPBDHttpClient> {
	public final AAPBDHttpClient client;
	public final BufferedReader reader;
	public final Appendable appendable;

	public ReaderAppendTask(AAPBDHttpClient client, Closeable closeable, boolean closing, BufferedReader reader, Appendable appendable) {
		super(closeable, closing);
		this.client = client;
		this.reader = reader;
		this.appendable = appendable;
	}

	@Override
	public AAPBDHttpClient run() throws IOException {
		CharBuffer buffer = CharBuffer.allocate(AAPBDHttpClient.getBufferSize(this.client));
		int read;
		while ((read = this.reader.read(buffer)) != -1) {
			((Buffer) buffer).rewind();
			this.appendable.append(buffer, 0, read);
			((Buffer) buffer).rewind();
		}
		return this.client;
	}
}
