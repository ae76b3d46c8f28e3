// Stand-in for Firebase's com.google.firebase.events.Publisher: the event publisher a component
// needs when it publishes events. No member is called on it.
package unnamed;

public interface DataCollector {
}
