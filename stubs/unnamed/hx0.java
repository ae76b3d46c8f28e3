// Stand-in for Google datatransport's Encoding (minified name): the name of a payload encoding,
// such as "proto".
package unnamed;

public final class hx0 {
    public final String name;

    public hx0(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof hx0 && ((hx0) obj).name.equals(this.name);
    }

    @Override
    public int hashCode() {
        return this.name.hashCode();
    }
}
