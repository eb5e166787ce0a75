// Stand-in for the outside component framework's event observer contract.
package events;

public interface EventObserver {
    void onEventReceived(Event event);
}
