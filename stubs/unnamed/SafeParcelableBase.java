package unnamed;

/** Play services' AbstractSafeParcelable under its second name (see BaseParcelable). */
public abstract class SafeParcelableBase extends BaseParcelable {
}
