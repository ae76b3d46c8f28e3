package unnamed;

/** The plate's second row: the tax due month and year, shown "month ● year". */
public final class TaxDueDate {
    public final String month;
    public final String year;

    public TaxDueDate(String month, String year) {
        this.month = month;
        this.year = year;
    }
}
