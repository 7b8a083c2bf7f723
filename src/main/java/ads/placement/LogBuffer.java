/*
 * Collects timestamped messages in one StringBuffer. Each message is followed by two line
 * separators. Once the buffer reaches 40000 characters, it is cut back to the newest part.
 */
package ads.placement;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class LogBuffer {

    public StringBuffer log = new StringBuffer();

    public DateFormat dateFormat = new SimpleDateFormat(
            "yyyy-MM-dd HH:mm:ss.SSSZZZZZ", Locale.getDefault());


    public void clear() {
        if (log.length() > 0) {
            log.setLength(0);
        }
    }

    public String getLog() {
        return log.toString();
    }

    public void append2(String message) {

        String datePrefix = "[" + dateFormat.format(new Date()) + "]";
        log.append(datePrefix).append(" ");
        log.append(message).append(System.getProperty("line.separator")).
                append(System.getProperty("line.separator"));

        // keep only the newest 40000 characters, marked by a leading ellipsis line
        if (log.length() >= 40000) {
            // Reversing puts the newest text first, so setLength drops the oldest characters. The
            // marker appended while reversed lands at the front after the second reverse. The
            // result is slightly over 40000 characters, so the next append trims again.
            log.reverse();
            log.setLength(40000);
            log.append(System.getProperty("line.separator")).append("................   ");
            log.reverse();
        }
    }
}
