/*
 * Compares values through their own Comparable implementation: natural order when kind is 0,
 * reversed order for any other kind. NATURAL and REVERSED are the shared instances, and reverse
 * always returns the other one of the pair.
 */
package unnamed;

import java.io.Serializable;

public final class ComparableOrdering extends BaseOrdering implements Serializable {
  public static final ComparableOrdering NATURAL = new ComparableOrdering((byte) 0);
  public static final ComparableOrdering REVERSED = new ComparableOrdering((byte) 1);
  public final byte kind;

  public ComparableOrdering(byte kind) {
    super(0);
    this.kind = kind;
  }

  @Override
  public final BaseOrdering reverse() {
    switch (kind) {
      case 0:
        return REVERSED;
      default:
        return NATURAL;
    }
  }

  @Override
  public final int compare(Object left, Object right) {
    switch (kind) {
      case 0: {
        Comparable first = (Comparable) left;
        Comparable second = (Comparable) right;
        first.getClass();
        second.getClass();
        return first.compareTo(second);
      }
      default: {
        Comparable first = (Comparable) left;
        Comparable second = (Comparable) right;
        first.getClass();
        // Reversed order swaps the operands of compareTo. Identical references return 0 without
        // any call, so comparing an element with itself needs no compareTo.
        return first == second ? 0 : second.compareTo(first);
      }
    }
  }

  @Override
  public final String toString() {
    switch (kind) {
      case 0:
        return "Ordering.natural()";
      default:
        return "Ordering.natural().reverse()";
    }
  }
}
