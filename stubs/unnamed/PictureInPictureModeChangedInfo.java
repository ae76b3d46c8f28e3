package unnamed;

/** Stand-in for androidx.core's PictureInPictureModeChangedInfo. */
public final class PictureInPictureModeChangedInfo {
    /**
     * Holds only the flag; androidx.core's class also carries the new Configuration.
     */
    public final boolean isInPictureInPictureMode;

    public PictureInPictureModeChangedInfo(boolean isInPictureInPictureMode) {
        this.isInPictureInPictureMode = isInPictureInPictureMode;
    }
}
