/*
 * Each style here is only its name; Material3's Typography styles carry font size, weight, line
 * height and letter spacing, and text given one of these gets none of them.
 */
package unnamed;

/**
 * Compose stand-in's piece for Material3's Typography under the name ThemeValues: one inert
 * TextStyleSpec a style.
 */
public class ThemeValues {
    /** The app's names for its title, subtitle, large title, body and caption styles. */
    public final TextStyleSpec title = new TextStyleSpec("titleMedium");
    public final TextStyleSpec subtitle = new TextStyleSpec("titleSmall");
    public final TextStyleSpec largeTitle = new TextStyleSpec("headlineSmall");
    public final TextStyleSpec body = new TextStyleSpec("bodyMedium");
    public final TextStyleSpec caption = new TextStyleSpec("labelSmall");
    public final TextStyleSpec bodyLarge = new TextStyleSpec("bodyLarge");
    public final TextStyleSpec bodyMedium = new TextStyleSpec("bodyMedium");
    public final TextStyleSpec bodySmall = new TextStyleSpec("bodySmall");
    public final TextStyleSpec displayLarge = new TextStyleSpec("displayLarge");
    public final TextStyleSpec displayMedium = new TextStyleSpec("displayMedium");
    public final TextStyleSpec displaySmall = new TextStyleSpec("displaySmall");
    public final TextStyleSpec headlineLarge = new TextStyleSpec("headlineLarge");
    public final TextStyleSpec headlineMedium = new TextStyleSpec("headlineMedium");
    public final TextStyleSpec headlineSmall = new TextStyleSpec("headlineSmall");
    public final TextStyleSpec labelLarge = new TextStyleSpec("labelLarge");
    public final TextStyleSpec labelMedium = new TextStyleSpec("labelMedium");
    public final TextStyleSpec labelSmall = new TextStyleSpec("labelSmall");
    public final TextStyleSpec titleLarge = new TextStyleSpec("titleLarge");
    public final TextStyleSpec titleMedium = new TextStyleSpec("titleMedium");
    public final TextStyleSpec titleSmall = new TextStyleSpec("titleSmall");
    public final TextStyleSpec bodyLargeEmphasized = new TextStyleSpec("bodyLargeEmphasized");
    public final TextStyleSpec bodyMediumEmphasized = new TextStyleSpec("bodyMediumEmphasized");
    public final TextStyleSpec bodySmallEmphasized = new TextStyleSpec("bodySmallEmphasized");
    public final TextStyleSpec displayLargeEmphasized = new TextStyleSpec("displayLargeEmphasized");
    public final TextStyleSpec displayMediumEmphasized = new TextStyleSpec("displayMediumEmphasized");
    public final TextStyleSpec displaySmallEmphasized = new TextStyleSpec("displaySmallEmphasized");
    public final TextStyleSpec headlineLargeEmphasized = new TextStyleSpec("headlineLargeEmphasized");
    public final TextStyleSpec headlineMediumEmphasized = new TextStyleSpec("headlineMediumEmphasized");
    public final TextStyleSpec headlineSmallEmphasized = new TextStyleSpec("headlineSmallEmphasized");
    public final TextStyleSpec labelLargeEmphasized = new TextStyleSpec("labelLargeEmphasized");
    public final TextStyleSpec labelMediumEmphasized = new TextStyleSpec("labelMediumEmphasized");
    public final TextStyleSpec labelSmallEmphasized = new TextStyleSpec("labelSmallEmphasized");
    public final TextStyleSpec titleLargeEmphasized = new TextStyleSpec("titleLargeEmphasized");
    public final TextStyleSpec titleMediumEmphasized = new TextStyleSpec("titleMediumEmphasized");
    public final TextStyleSpec titleSmallEmphasized = new TextStyleSpec("titleSmallEmphasized");
    /** The style TextRowContent reads (Material3 bodyMedium, the default Text style). */
    public final TextStyleSpec textStyle = bodyMedium;
    /** The app's names for label, hint and caption text. */
    public final TextStyleSpec labelStyle = labelLarge;
    public final TextStyleSpec hintStyle = bodySmall;
    public final TextStyleSpec captionStyle = labelSmall;
    public final TextStyleSpec titleStyle = titleMedium;
    public final TextStyleSpec bodyStyle = bodyMedium;
    public final TextStyleSpec secondaryStyle = bodySmall;
    public final TextStyleSpec timeStyle = labelSmall;
}
