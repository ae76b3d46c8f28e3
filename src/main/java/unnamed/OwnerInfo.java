package unnamed;

/** The plate's second row: two values shown "first ● second" (the tax due month and year). */
public final class OwnerInfo {
    public final String first;
    public final String second;

    public OwnerInfo(String first, String second) {
        this.first = first;
        this.second = second;
    }
}
