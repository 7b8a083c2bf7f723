/*
 * Checked exception with no message, cause or state of its own.
 */
package ads.error;

public class AdsException extends Exception {
}
