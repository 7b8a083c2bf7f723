/*
 * Checked exception that logs itself when built: every constructor hands the message, a stack
 * trace string and the level to the AdLogger singleton, even if the exception is never thrown.
 */
package ads.error;

import android.util.Log;

import ads.placement.AdLogger;

import org.json.JSONObject;

public class ErrorReportException extends Exception {
    public ErrorReportException(String message, ErrorLevel level) {
        super(message);
        AdLogger.getInstance().log(message, Log.getStackTraceString(this), level);
    }
    public ErrorReportException(String message, Throwable cause, ErrorLevel level) {
        super(message, cause);
        // Logs the cause's stack trace, not this wrapper's.
        AdLogger.getInstance().log(message, Log.getStackTraceString(cause), level);
    }

    public ErrorReportException(String message, JSONObject data, ErrorLevel level) {
        super(message);
        AdLogger.getInstance().log(message, Log.getStackTraceString(this), data, level);
    }
}
