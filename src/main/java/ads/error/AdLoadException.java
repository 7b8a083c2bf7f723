/*
 * Checked exception that carries only a message string and no cause.
 */
package ads.error;

public class AdLoadException extends Exception {
	public AdLoadException(String message) {
	    super(message);
	}
}
