/*
 * Wraps an OkHttp RequestBody so writing it reports the running byte count to a listener, while
 * length and content type come from the wrapped body. writeTo puts a counting ForwardingSink under
 * a buffer, lets the wrapped body write into it, and then flushes, so the last buffered bytes pass
 * through the counter before writeTo returns.
 */
package app.net.http;

import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.RequestBody;

import java.io.IOException;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

public class RequestProgressBody extends RequestBody {
	public final RequestBody delegate;
	public final RequestProgressListener listener;

	public RequestProgressBody(RequestBody delegate, RequestProgressListener progressListener) {
		this.delegate = delegate;
		listener = progressListener;
	}

	public static RequestProgressListener getListener(RequestProgressBody r) {
		return r.listener;
	}
	
	public interface RequestProgressListener {
		void onRequestProgress(long totalBytesWritten, long contentLength, boolean done);
	}

	public final Sink wrapSink(Sink sink) {
		return new ForwardingSink(sink) {
			// Filled lazily on the first write; if contentLength reports -1 for unknown, done is
			// never true.
			long totalLength = 0;

			long bytesWritten = 0; // bytes sent till now

			@Override
			public void write(Buffer source, long byteCount) throws IOException {
				// Counting happens after super.write returns, so a write that throws is not counted.
				super.write(source, byteCount);

				// Get total request body length
				if (totalLength == 0) {
					totalLength = contentLength();
				}

				// Update on bytes written 
				bytesWritten += byteCount;
				getListener(RequestProgressBody.this)
						.onRequestProgress(bytesWritten, totalLength, bytesWritten == totalLength);
			}
		};
	}
	
	@Override
	public long contentLength() throws IOException {
		return delegate.contentLength();
	}

	@Override
	public MediaType contentType() {
		return delegate.contentType();
	}

	@Override
	public void writeTo(BufferedSink sink) throws IOException {
		BufferedSink bufferedSink = Okio.buffer(wrapSink(sink));
		delegate.writeTo(bufferedSink);
		// Without this flush, bytes still held in the buffer would never reach the counting sink.
		bufferedSink.flush();
	}
}
