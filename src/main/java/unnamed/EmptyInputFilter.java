/*
 * A final InputFilterBase subclass that adds nothing of its own and inherits all behaviour.
 */
package unnamed;

public final class EmptyInputFilter extends InputFilterBase {
}
