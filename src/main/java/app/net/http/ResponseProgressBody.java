package app.net.http;

import d.t.a.b0;
import d.t.a.u;

import java.io.IOException;

import l.c0;
import l.l_2;
import l.q;

/**
 * Wraps a response body and reports the bytes read to the listener.
 */
public class ResponseProgressBody extends b0 {
	public final b0 delegate;
	public final ResponseProgressListener listener;
	public l.h_2 bufferedSource;

	public ResponseProgressBody(b0 responseBody, ResponseProgressListener progressListener) {
		delegate = responseBody;
		listener = progressListener;
	}
	
	public static b0 getDelegate(ResponseProgressBody r) {
		return r.delegate;
	}

	public static ResponseProgressListener getListener(ResponseProgressBody r) {
		return r.listener;
	}

	public interface ResponseProgressListener {
		void update(long bytesRead, long contentLength, boolean done);
	}

	@Override
	public u contentType() {
		return delegate.contentType();
	}

	@Override
	public long contentLength() throws IOException {
		return delegate.contentLength();
	}

	/**
	 * A -1 from e6 marks the end of the stream. It is not added to the total, and it is the only
	 * case where done is true.
	 */
	public final c0 wrapSource(c0 source) {
		return new l_2(source) {
			private long bytesRead = 0;
			
			@Override public long e6(l.f_2 sink, long byteCount) throws IOException {
				long bytesRead = super.e6(sink, byteCount);
				
				// Add number of bytes to current counter
				this.bytesRead += bytesRead != -1 ? bytesRead : 0;
				getListener(ResponseProgressBody.this)
						.update(this.bytesRead, getDelegate(ResponseProgressBody.this).contentLength(), bytesRead == -1);
				return bytesRead;
			}
		};
	}

	/**
	 * The wrapped source is created once and cached. Repeated calls therefore share one byte
	 * counter and do not wrap again.
	 */
	@Override public l.h_2 source() throws IOException {
		if (bufferedSource == null) {
			bufferedSource = q.d(wrapSource(delegate.source()));
		}
		return bufferedSource;
	}
}
