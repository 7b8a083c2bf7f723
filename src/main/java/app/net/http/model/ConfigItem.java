package app.net.http.model;

/**
 * One remote config entry.
 */
public class ConfigItem {
    public String key;
    public String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
