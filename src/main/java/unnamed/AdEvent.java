/*
 * Carries an action name, a price, a sender and an optional upstream response between observers.
 */
package unnamed;

/**
 * Event sent between chains through {@link AdObservable}: an action name and its payload.
 */
public class AdEvent {

    public String action;
    /** Response of the upstream chain; filled from {@link #source} when that is a response. */
    public AdLoaderResponse response;
    public double price;
    /** Sender of the event. */
    public Object source;

    public AdEvent(String action) {
        this.action = action;
    }
}
