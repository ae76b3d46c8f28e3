/*
 * Holds fixed attribute-id arrays, named by their lengths, that mix framework android.R.attr ids
 * with the app's own R.attr ids.
 */
package unnamed;

public abstract class AttrIds {
    /**
     * Pairs the framework color, alpha and lStar with the app's alpha and lStar.
     */
    public static final int[] fiveAttrIds = {android.R.attr.color, android.R.attr.alpha, android.R.attr.lStar, R.attr.alpha, R.attr.lStar};
    /**
     * Lists the app's font-provider attributes.
     */
    public static final int[] eightAttrIds = {R.attr.fontProviderAuthority, R.attr.fontProviderCerts, R.attr.fontProviderFallbackQuery, R.attr.fontProviderFetchStrategy, R.attr.fontProviderFetchTimeout, R.attr.fontProviderPackage, R.attr.fontProviderQuery, R.attr.fontProviderSystemFontFamily};
    /**
     * Framework font, weight, style, ttc index and variation settings come first, then the app's
     * versions of the same five.
     */
    public static final int[] tenAttrIds = {android.R.attr.font, android.R.attr.fontWeight, android.R.attr.fontStyle, android.R.attr.ttcIndex, android.R.attr.fontVariationSettings, R.attr.font, R.attr.fontStyle, R.attr.fontVariationSettings, R.attr.fontWeight, R.attr.ttcIndex};
    public static final int[] threeAttrIds = {R.attr.fontProviderQuery, R.attr.fontProviderSystemFontFamily, R.attr.fontVariationSettings};
    /**
     * Gradient attributes: colors, type, center, radius, tile mode and start and end points.
     */
    public static final int[] twelveAttrIds = {android.R.attr.startColor, android.R.attr.endColor, android.R.attr.type, android.R.attr.centerX, android.R.attr.centerY, android.R.attr.gradientRadius, android.R.attr.tileMode, android.R.attr.centerColor, android.R.attr.startX, android.R.attr.startY, android.R.attr.endX, android.R.attr.endY};
    public static final int[] twoAttrIds = {android.R.attr.color, android.R.attr.offset};
}
