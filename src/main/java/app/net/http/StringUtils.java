/*
 * Joins strings with the delimiter only between elements, so {"a","b"} with "," gives "a,b" and an
 * empty array gives "".
 */
package app.net.http;

public class StringUtils {

	public static String join(String[] array, String delimiter) {
		int length = array.length;

		if (length == 0) return ""; 
		
		StringBuilder x = new StringBuilder();
		x.append(array[0]);
		for (int i = 1; i < length; i ++) {
			x.append(delimiter)
					.append(array[i]);
		}
		return x.toString();
	}
}
