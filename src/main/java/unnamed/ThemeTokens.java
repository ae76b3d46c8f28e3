/*
 * Resolves a role token to one text style from theme values supplied through a composition local.
 * colorsKey is created once with a default-value lambda, and typographyKey refers to the same key
 * object, so both names read the same local. resolveColor consumes that local from the composer
 * and picks the style by the token's ordinal.
 */
package unnamed;

public abstract class ThemeTokens {

    public static final CompositionLocalKey colorsKey = new CompositionLocalKey(new DefaultValueLambda((byte) 21), (byte) 1);
    public static final CompositionLocalKey typographyKey = colorsKey;

    public static final TextStyleSpec resolveColor(final ColorRole token, ComposeScope composeScope) {
        final CompositionLocalKey key = ThemeTokens.colorsKey;
        // The compose scope must be a CompositionComposer, and the value under the key must be
        // ThemeValues, or the casts throw.
        final ThemeValues colors = (ThemeValues) ((CompositionComposer) composeScope).consume(key);
        // Ordinals 0 to 14 map to the base styles in the order body, display, headline, label,
        // title, each as large, medium and small. Ordinals 15 to 29 map to the emphasized variants
        // in the same order, so an emphasized ordinal is its base ordinal plus 15. For example, 7
        // gives headlineMedium and 22 gives headlineMediumEmphasized.
        switch (token.ordinal()) {
            case 0: {
                return colors.bodyLarge;
            }
            case 1: {
                return colors.bodyMedium;
            }
            case 2: {
                return colors.bodySmall;
            }
            case 3: {
                return colors.displayLarge;
            }
            case 4: {
                return colors.displayMedium;
            }
            case 5: {
                return colors.displaySmall;
            }
            case 6: {
                return colors.headlineLarge;
            }
            case 7: {
                return colors.headlineMedium;
            }
            case 8: {
                return colors.headlineSmall;
            }
            case 9: {
                return colors.labelLarge;
            }
            case 10: {
                return colors.labelMedium;
            }
            case 11: {
                return colors.labelSmall;
            }
            case 12: {
                return colors.titleLarge;
            }
            case 13: {
                return colors.titleMedium;
            }
            case 14: {
                return colors.titleSmall;
            }
            case 15: {
                return colors.bodyLargeEmphasized;
            }
            case 16: {
                return colors.bodyMediumEmphasized;
            }
            case 17: {
                return colors.bodySmallEmphasized;
            }
            case 18: {
                return colors.displayLargeEmphasized;
            }
            case 19: {
                return colors.displayMediumEmphasized;
            }
            case 20: {
                return colors.displaySmallEmphasized;
            }
            case 21: {
                return colors.headlineLargeEmphasized;
            }
            case 22: {
                return colors.headlineMediumEmphasized;
            }
            case 23: {
                return colors.headlineSmallEmphasized;
            }
            case 24: {
                return colors.labelLargeEmphasized;
            }
            case 25: {
                return colors.labelMediumEmphasized;
            }
            case 26: {
                return colors.labelSmallEmphasized;
            }
            case 27: {
                return colors.titleLargeEmphasized;
            }
            case 28: {
                return colors.titleMediumEmphasized;
            }
            case 29: {
                return colors.titleSmallEmphasized;
            }
            default: {
                // Any ordinal past 29 logs an error and returns null instead of a style.
                Logger.logError();
                return null;
            }
        }
    }
}
