package ads.error;

public enum AdErrorType {
	ErrorMisc(0), // Some unexpected error was thrown
	ErrorNoDataSectionInResponse(1), // Server response has no "data" section
	ErrorNoPlacementsSectionInResponse(2),
	ErrorUnknownPlacementType(3), // Unknown placement type in server response
	ErrorLoadingProviderMoreThanOnce(4), // Trying to load a provider more than once
	ErrorNoFill(5),
	ErrorNoAds(6),
	ErrorNoAd(7),
	ErrorAdUnavailable(8),
	ErrorParsing(9);
	
	/**
	 * Codes now equal the ordinals 0 to 9. They are stored apart, so reordering the constants
	 * leaves each code unchanged.
	 */
	private final int code;  
	
	AdErrorType(int code) {
		this.code = code; 
		}
	}
