// Stand-in for the outside component framework's event type (nothing called).
package events;

public class Event {
}
