/*
 * Holds a shared empty long array; class initialization also constructs a Seeder with 0.
 */
package unnamed;

public abstract class LongConstants {

  static {
    new Seeder(0);
  }

  public static final long[] LONG_ARRAY_EMPTY = new long[0];

}
