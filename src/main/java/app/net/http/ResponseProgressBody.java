/*
 * Wraps an OkHttp ResponseBody so reading it reports the running byte count to a listener.
 * source() builds the counting buffered source on the first call and caches it, so every caller
 * shares one stream and one counter.
 */
package app.net.http;

import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.ResponseBody;

import java.io.IOException;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

public class ResponseProgressBody extends ResponseBody {
	public final ResponseBody delegate;
	public final ResponseProgressListener listener;
	/**
	 * Null until source() is first called.
	 */
	public BufferedSource bufferedSource;

	public ResponseProgressBody(ResponseBody responseBody, ResponseProgressListener progressListener) {
		delegate = responseBody;
		listener = progressListener;
	}
	
	public static ResponseBody getDelegate(ResponseProgressBody r) {
		return r.delegate;
	}

	public static ResponseProgressListener getListener(ResponseProgressBody r) {
		return r.listener;
	}

	public interface ResponseProgressListener {
		void update(long bytesRead, long contentLength, boolean done);
	}

	@Override
	public MediaType contentType() {
		return delegate.contentType();
	}

	@Override
	public long contentLength() throws IOException {
		return delegate.contentLength();
	}

	/**
	 * A -1 from read marks the end of the stream. It is not added to the total, and it is the only
	 * case where done is true.
	 */
	public final Source wrapSource(Source source) {
		return new ForwardingSource(source) {
			private long bytesRead = 0;
			
			@Override public long read(Buffer sink, long byteCount) throws IOException {
				// This local shadows the running-total field; this.bytesRead below is the total.
				long bytesRead = super.read(sink, byteCount);
				
				// Add number of bytes to current counter
				this.bytesRead += bytesRead != -1 ? bytesRead : 0;
				getListener(ResponseProgressBody.this)
						.update(this.bytesRead, getDelegate(ResponseProgressBody.this).contentLength(), bytesRead == -1);
				return bytesRead;
			}
		};
	}

	@Override public BufferedSource source() throws IOException {
		if (bufferedSource == null) {
			bufferedSource = Okio.buffer(wrapSource(delegate.source()));
		}
		return bufferedSource;
	}
}
