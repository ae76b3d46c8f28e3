/*
 * Registers and unregisters menu providers with a host.
 */
package unnamed;

public interface MenuProviderHost {
    void addMenuProvider(MenuProvider menuProvider);

    void removeMenuProvider(MenuProvider menuProvider);
}
