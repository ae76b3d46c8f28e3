// Stand-in for Google datatransport's CCTDestination (minified name): a is the endpoint, b the
// API key (may be null), d the encodings the destination takes.
package unnamed;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class qw {
    public static final Set d = new HashSet(Collections.singletonList(new hx0("proto")));
    public final String a;
    public final String b;

    public qw(String a, String b) {
        this.a = a;
        this.b = b;
    }
}
