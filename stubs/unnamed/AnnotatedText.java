/*
 * Holds no span styles or annotations, which AnnotatedString also carries.
 */
package unnamed;

/**
 * Compose stand-in's piece for AnnotatedString under the name AnnotatedText: its text.
 */
public class AnnotatedText {
    public final String text;

    public AnnotatedText(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return text;
    }
}
