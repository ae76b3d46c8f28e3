package unnamed;

/** Compose stand-in's piece for a text-input session's error callback. */
public interface SessionCallback {
    void onError(Throwable error);
}
