package app.net.http.model;

import java.util.List;

/**
 * The body of GET /v1/configs: the app's remote config entries.
 */
public class RemoteConfig {
    public List<ConfigItem> configs;

    public List<ConfigItem> getConfigs() {
        return configs;
    }
}
