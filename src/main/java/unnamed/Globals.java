/*
 * Passes key, lambda and composer straight to AppContextHolder.composableLambda and returns its
 * ComposableContent unchanged.
 */
package unnamed;

/** AppContextHolder's composable-lambda helper under the name the ticket screen uses. */
public final class Globals {
    private Globals() {
    }

    public static ComposableContent composableLambda(int key, Object lambda, Composer composer) {
        return AppContextHolder.composableLambda(key, lambda, composer);
    }
}
