// Stand-in for the maker's unpublished nc.core.systemutil library: written from nc.core.util's callers.
package nc.core.systemutil.utils;

import java.util.LinkedHashMap;
import java.util.Map;

public class ParameterUtils {

    /**
     * Key, value pairs to a map in the given order; each key is turned into its string.
     */
    public static Map<String, Object> mapParameters(Object... parameters) {
        if (parameters.length % 2 != 0) {
            throw new IllegalArgumentException("Every parameter must be followed by its value");
        }
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < parameters.length; i += 2) {
            map.put(String.valueOf(parameters[i]), parameters[i + 1]);
        }
        return map;
    }
}
