package unnamed;

public final class SeekBarController {
    public final SeekBarState state;

    public SeekBarController(SeekBarState state) {
        this.state = state;
    }

    /**
     * Sets the target first, then resets the offset to 0, so the new progress is taken as is.
     */
    public static void setProgress(SeekBarController seekBarController, float progress) {
        SeekBarState view = seekBarController.state;
        view.target.set(progress);
        view.offset.set(0.0f);
    }
}
