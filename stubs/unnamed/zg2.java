package unnamed;

/** Stand-in for androidx.core's MultiWindowModeChangedInfo (zg2): a = isInMultiWindowMode. */
public final class zg2 {
    public final boolean a;

    public zg2(boolean a) {
        this.a = a;
    }
}
