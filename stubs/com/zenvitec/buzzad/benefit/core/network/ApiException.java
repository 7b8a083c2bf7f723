// Stand-in for the com.zenvitec SDK's server API error (absent): a failed or empty server answer.
package com.zenvitec.buzzad.benefit.core.network;

public class ApiException extends Exception {
    public enum ErrorType {
        EMPTY_RESPONSE,
        REQUEST_FAILED,
        /** The same request is already pending. */
        WAITING_FOR_RESPONSE
    }

    private final ErrorType errorType;

    public ApiException(ErrorType errorType) {
        super(errorType.name());
        this.errorType = errorType;
    }

    public ErrorType getErrorType() {
        return errorType;
    }
}
