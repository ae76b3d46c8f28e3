package unnamed;

/**
 * Compose stand-in's piece for the restart scope under the name RecomposeScope (see RestartScope).
 */
public final class RecomposeScope extends RestartScope {
    public RecomposeScope(Composition composition) {
        super(composition);
    }
}
