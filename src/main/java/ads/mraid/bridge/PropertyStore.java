/*
 * Typed key-value maps for the string, int and boolean settings that CloseableOverlay reads while
 * laying out. Absent keys read as 0 or false, so hasInt tells an unset int from a stored 0.
 */
package ads.mraid.bridge;

import java.util.HashMap;

public class PropertyStore {
    public HashMap<String, String> strings;
    public HashMap<String, Integer> integers;
    public HashMap<String, Boolean> booleans;

    public PropertyStore() {
        strings = new HashMap<String, String>();
        integers = new HashMap<String, Integer>();
        booleans = new HashMap<String, Boolean>();
    }

    public int getInt(String key) {
        if(integers.containsKey(key)) {
            return integers.get(key);
        } else {
            return 0;
        }
    }

    public boolean hasInt(String key) {
        return integers.containsKey(key);
    }

    /**
     * Absent keys read as false, so every flag is off until put.
     */
    public boolean getBoolean(String key) {
        return booleans.containsKey(key) && booleans.get(key);
    }

    public void putBoolean(String key, Boolean value) {
        booleans.put(key, value);
    }

    public void putInt(String key, int value) {
        integers.put(key, value);
    }
}
