package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Compose stand-in's piece for ImageVector.Builder under the name ImageVectorBuilder.
 */
public final class ImageVectorBuilder {
    public final String name;
    private final List<List<String>> paths = new ArrayList<>();

    /** ImageVector.Builder's default-argument constructor; sizes and tint are not kept. */
    public ImageVectorBuilder(String name, float defaultWidth, float defaultHeight, float viewportWidth, float viewportHeight, long tintColor, int tintBlendMode, boolean autoMirror, int defaultsMask) {
        this.name = name;
    }

    /** Adds a path (addPath$default): its commands; the fill is not kept. */
    public static ImageVectorBuilder addPath(ImageVectorBuilder builder, List<String> nodes, SolidColor fill) {
        builder.paths.add(new ArrayList<>(nodes));
        return builder;
    }

    /**
     * The built vector shares this builder's path list; Compose's Builder builds only once and
     * throws on reuse.
     */
    public ImageVector build() {
        return new ImageVector(name, paths);
    }
}
