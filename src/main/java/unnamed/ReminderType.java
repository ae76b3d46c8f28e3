/*
 * Plain enum; ordinals run 0 to 3 in declaration order.
 */
package unnamed;

/**
 * The four constants that ReminderTypes collects.
 */
public enum ReminderType {
    FIRST,
    SECOND,
    THIRD,
    FOURTH
}
