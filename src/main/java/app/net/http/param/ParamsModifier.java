package app.net.http.param;

import app.net.http.Param;

import java.util.List;
import java.util.Map;

/**
 * Implementations modify the given list and map in place; nothing is returned.
 */
public interface ParamsModifier {
    /**
     * Applies changes to the query parameters and headers.
     */
    void applyToParams(List<Param> queryParams, Map<String, String> headerParams);
}
