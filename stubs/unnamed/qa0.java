package unnamed;

/** Stand-in for androidx.core's util Consumer (qa0). */
public interface qa0 {
    void accept(Object value);
}
