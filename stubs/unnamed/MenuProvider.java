package unnamed;

/** Stand-in for androidx.core's MenuProvider; nothing calls its members. */
public interface MenuProvider {
}
