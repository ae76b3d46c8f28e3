package unnamed;

/** Play services' safe-parcelable creators under their second name (see ParcelCreator). */
public class SafeParcelCreator extends ParcelCreator {
    public SafeParcelCreator(byte kind) {
        super(kind);
    }
}
