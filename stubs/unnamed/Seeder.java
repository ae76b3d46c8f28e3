package unnamed;

/**
 * Stand-in for androidx.collection's MutableLongList (a growable list of longs) under the
 * name Seeder; only its construction is used.
 */
public final class Seeder {
    public long[] content;
    public int size;

    public Seeder(int initialCapacity) {
        this.content = new long[initialCapacity];
    }
}
