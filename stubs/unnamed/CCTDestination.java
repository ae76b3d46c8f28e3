// Stand-in for Google datatransport's CCTDestination: endPoint is the endpoint, apiKey the API key
// (may be null), SUPPORTED_ENCODINGS the encodings the destination takes.
package unnamed;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class CCTDestination {
    /**
     * A modifiable set holding only proto, while datatransport's set is unmodifiable and also
     * holds json.
     */
    public static final Set SUPPORTED_ENCODINGS = new HashSet(Collections.singletonList(new Encoding("proto")));
    public final String endPoint;
    public final String apiKey;

    public CCTDestination(String endPoint, String apiKey) {
        this.endPoint = endPoint;
        this.apiKey = apiKey;
    }
}
