// Stand-in for Firebase's RestrictedComponentContainer: the dependencies a component declared,
// split into required and optional, direct and provider-wrapped, over the owning container.
package unnamed;

import java.util.Set;

public final class ComponentGraph {
    public Set deps;
    public Set provides;
    public Set optionalDeps;
    public Set optionalProvides;
    public ComponentRegistry owner;
}
