// Stand-in for Firebase's DataCollectionConfigStorage: whether automatic data collection is on.
package unnamed;

public final class CollectionState {
    /**
     * Starts false here, while Firebase reads a stored or manifest setting that defaults to
     * enabled.
     */
    public boolean enabled;
}
