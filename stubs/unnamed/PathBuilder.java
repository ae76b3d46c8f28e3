package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Compose stand-in's piece for PathBuilder: records a vector path's commands as text.
 */
public final class PathBuilder {
    /** The path's commands as text, in order. */
    public final List<String> nodes = new ArrayList<>();

    public PathBuilder(byte unused) {
    }

    /**
     * Records each command as text, where Compose's PathBuilder adds PathNode objects to its node
     * list.
     */
    private PathBuilder add(String command, float... values) {
        StringBuilder text = new StringBuilder(command);
        for (float value : values) {
            text.append(' ').append(value);
        }
        nodes.add(text.toString());
        return this;
    }

    public PathBuilder moveTo(float x, float y) {
        return add("M", x, y);
    }

    public PathBuilder lineTo(float x, float y) {
        return add("L", x, y);
    }

    public PathBuilder lineToRelative(float dx, float dy) {
        return add("l", dx, dy);
    }

    public PathBuilder horizontalLineTo(float x) {
        return add("H", x);
    }

    public PathBuilder horizontalLineToRelative(float dx) {
        return add("h", dx);
    }

    public PathBuilder verticalLineTo(float y) {
        return add("V", y);
    }

    public PathBuilder verticalLineToRelative(float dy) {
        return add("v", dy);
    }

    public PathBuilder curveToRelative(float dx1, float dy1, float dx2, float dy2, float dx3, float dy3) {
        return add("c", dx1, dy1, dx2, dy2, dx3, dy3);
    }

    public PathBuilder close() {
        return add("Z");
    }
}
