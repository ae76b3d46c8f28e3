/*
 * Holds a shared set of the ReminderType values FIRST, SECOND, THIRD and FOURTH.
 */
package unnamed;

import java.util.Set;

import kotlin.collections.ArraysKt;

public abstract class ReminderTypes {
    public static final Set types = ArraysKt.toSet(new ReminderType[]{ReminderType.FIRST, ReminderType.SECOND, ReminderType.THIRD, ReminderType.FOURTH});
}
