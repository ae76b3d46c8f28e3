/*
 * Nine named instances of one class with no fields of its own, each created once when the class
 * loads. Code tells them apart by reference, and the static fields are the only way to get them.
 */
package unnamed;

public final class SentinelValue extends SentinelBase {
    public static final SentinelValue Initial;
    public static final SentinelValue Loading;
    public static final SentinelValue Loaded;
    public static final SentinelValue Failed;
    public static final SentinelValue Empty;
    public static final SentinelValue Canceled;
    public static final SentinelValue Pending;
    public static final SentinelValue Idle;
    public static final SentinelValue Done;
    static {
        Initial = new SentinelValue();
        Loading = new SentinelValue();
        Loaded = new SentinelValue();
        Failed = new SentinelValue();
        Empty = new SentinelValue();
        Canceled = new SentinelValue();
        Pending = new SentinelValue();
        Idle = new SentinelValue();
        Done = new SentinelValue();
    }
}
