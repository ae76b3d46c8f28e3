package unnamed;

/** Stand-in for androidx.core's PictureInPictureModeChangedInfo (qx2): a = isInPictureInPictureMode. */
public final class qx2 {
    public final boolean a;

    public qx2(boolean a) {
        this.a = a;
    }
}
