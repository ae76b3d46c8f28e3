/*
 * Static helpers: mask replaces each non-whitespace character through a regex, isOn is true only
 * for exactly Boolean.TRUE, and the list helpers wrap an array or one item.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The motorcycle card's helpers: plate masking, a flag state's value, small lists. */
public final class Helpers {
    private Helpers() {
    }

    /** Every character but spaces shown as '*': "B 1234 XYZ" gives "* **** ***". */
    public static String mask(String text) {
        return text.replaceAll("\\S", "*");
    }

    /**
     * A null or non-Boolean value counts as off.
     */
    public static boolean isOn(ValueState state) {
        return Boolean.TRUE.equals(state.getValue());
    }

    public static List listOf(Object[] items) {
        return Arrays.asList(items);
    }

    public static List listOfSingle(Object item) {
        return Collections.singletonList(item);
    }
}
