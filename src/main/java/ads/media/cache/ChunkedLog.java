/*
 * Splits a message into consecutive slices of at most 2000 characters.
 */
package ads.media.cache;

public class ChunkedLog {
	public static void logInChunks(String tag, String message) {
		final int CHUNK_SIZE = 2000;
		for (int count = 0; count <= message.length () / CHUNK_SIZE; ++count) {
			int start = count * CHUNK_SIZE;
			int end = (count + 1) * CHUNK_SIZE;
			// Clamps the last slice, so 4500 characters give 0–2000, 2000–4000 and 4000–4500.
			if (end > message.length ()) end = message.length ();
			final String chunk = message.substring (start, end);
		}
	}
}
