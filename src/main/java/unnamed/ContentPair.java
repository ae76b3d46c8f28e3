/*
 * Immutable pair of two Action values, exposed as public final fields.
 */
package unnamed;

public final class ContentPair {

    public final Action first;

    public final Action second;

    public ContentPair(final Action first, final Action second) {
        this.first = first;
        this.second = second;
    }

}
