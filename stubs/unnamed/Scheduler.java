// Stand-in for Google datatransport's scheduling Scheduler: schedules event uploads. No member is
// called on it; the stand-in schedules nothing.
package unnamed;

public class Scheduler {
}
