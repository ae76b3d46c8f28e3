package unnamed;

/** Stand-in for an unidentified library base class that EmptyInputFilter extends; no members are called. */
public abstract class InputFilterBase {
}
