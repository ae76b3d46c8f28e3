/*
 * Holds only the Matcher, so group values come from its current state, which is that of its last
 * successful match.
 */
package unnamed;

import java.util.regex.Matcher;

/**
 * A regex match (kotlin's MatcherMatchResult); MatchGroupList kind 0 reads its groups.
 */
public final class MatchResultHolder {
    public final Matcher matcher;

    public MatchResultHolder(Matcher matcher) {
        this.matcher = matcher;
    }
}
