package unnamed;

import java.util.List;

/**
 * Compose stand-in's piece for ImageVector: its name and its paths' commands, drawn by nothing.
 */
public final class ImageVector implements ImageVectorCache {
    public final String name;
    public final List<List<String>> paths;

    public ImageVector(String name, List<List<String>> paths) {
        this.name = name;
        this.paths = paths;
    }

    @Override
    public String toString() {
        return name;
    }
}
