/*
 * Unchecked Error carrying an AdErrorType; catch (Exception) blocks do not catch it.
 */
package ads.error;

public class AdError2 extends Error {
	private AdErrorType errorType;

	public AdError2(AdErrorType type, String message) {
		super(message);
		errorType = type;
	}

}
