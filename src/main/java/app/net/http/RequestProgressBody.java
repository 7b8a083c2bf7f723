package app.net.http;

import d.t.a.u;
import d.t.a.z;

import java.io.IOException;

import l.a0;
import l.k_2;
import l.q;

/**
 * Wraps a request body and reports progress as the delegate writes through the wrapped sink.
 */
public class RequestProgressBody extends z {
	public final z delegate;
	public final RequestProgressListener listener;

	public RequestProgressBody(z delegate, RequestProgressListener progressListener) {
		this.delegate = delegate;
		listener = progressListener;
	}

	public static RequestProgressListener getListener(RequestProgressBody r) {
		return r.listener;
	}
	
	public interface RequestProgressListener {
		void onRequestProgress(long totalBytesWritten, long contentLength, boolean done);
	}

	/**
	 * The counters belong to the returned sink, so each call to writeTo starts counting again from
	 * zero.
	 */
	public final a0 wrapSink(a0 sink) {
		return new k_2(sink) {
			long totalLength = 0;

			long bytesWritten = 0; // bytes sent till now

			@Override
			public void T1(l.f_2 source, long byteCount) throws IOException {
				// Counting happens after super.T1 returns, so a write that throws is not counted.
				super.T1(source, byteCount);

				// Get total request body length
				if (totalLength == 0) {
					// The length is read lazily on the first write. While it stays 0, it is read
					// again on every write.
					totalLength = contentLength();
				}

				// Update on bytes written 
				bytesWritten += byteCount;
				// done is true only when the running total equals the length exactly.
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
	public u contentType() {
		return delegate.contentType();
	}

	@Override
	public void writeTo(l.g_2 sink) throws IOException {
		// Flush after the delegate writes, so what bufferedSink still holds is passed on before
		// writeTo returns.
		l.g_2 bufferedSink = q.c(wrapSink(sink));
		delegate.writeTo(bufferedSink);
		bufferedSink.flush();
	}
}
