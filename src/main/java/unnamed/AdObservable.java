/*
 * Makes every notifyObservers call reach the observers, and attaches the sender as response to an
 * AdEvent sent by a response.
 */
package unnamed;

import java.util.Observable;

/**
 * Observable that notifies its observers on every call; an {@link AdEvent} whose sender is a
 * response is delivered with that response.
 */
public class AdObservable extends Observable {

    @Override
    public void notifyObservers(Object arg) {
        if (arg instanceof AdEvent) {
            AdEvent event = (AdEvent) arg;
            // AdObservable fills response from source only while it is still null, so a response
            // set by the sender is kept.
            if (event.response == null && event.source instanceof AdLoaderResponse) {
                event.response = (AdLoaderResponse) event.source;
            }
        }
        // Observable ignores notifyObservers unless it has been marked changed, and it clears the
        // mark after notifying, so the mark is set on every call.
        setChanged();
        super.notifyObservers(arg);
    }
}
