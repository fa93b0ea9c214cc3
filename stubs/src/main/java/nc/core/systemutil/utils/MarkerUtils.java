// Stand-in for the maker's unpublished nc.core.systemutil library: written from nc.core.util's callers.
package nc.core.systemutil.utils;

import org.slf4j.Marker;
import org.slf4j.MarkerFactory;

public class MarkerUtils {

    private static final Marker NC_MARKER = MarkerFactory.getMarker("NC");

    public static Marker ncMarker() {
        return NC_MARKER;
    }
}
