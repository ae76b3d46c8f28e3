package unnamed;

/** Compose stand-in's piece for a text-input session: the callback told of its errors, if any. */
public class TextSession {
    public SessionCallback callback;
}
