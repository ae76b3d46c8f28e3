package unnamed;

/** Stand-in for androidx.core's util Consumer. */
public interface Consumer {
    void accept(Object value);
}
