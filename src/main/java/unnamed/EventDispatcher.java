/*
 * observe stores a Registration under its key in a shared map and hooks the owner's lifecycle so
 * the registration is dropped on destroy. post queues the delivery on the main looper. There, a
 * snapshot of the key's registrations is taken under the map lock, and each one whose owner is
 * STARTED or RESUMED at that moment gets the value. Values are not kept, so an owner below STARTED
 * misses them for good.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Lifecycle-aware event bus: an observer of a key receives, on the main thread, each value posted
 * to that key while its owner is at least STARTED; it is removed when its owner is destroyed.
 */
public final class EventDispatcher {
    private static final Map<String, List<Registration>> observers = new HashMap<>();

    private EventDispatcher() {
    }

    public static void observe(String key, LifecycleOwner owner, Observer<Object> observer) {
        Registration registration = new Registration(owner, observer);
        // All access to the map and its lists goes through this lock, because observe and post may
        // run on different threads.
        synchronized (observers) {
            List<Registration> list = observers.get(key);
            if (list == null) {
                list = new ArrayList<>();
                observers.put(key, list);
            }
            list.add(registration);
        }
        owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                synchronized (observers) {
                    // Removal is by Registration identity, so the same observer registered twice
                    // keeps its other registration. An emptied list stays in the map.
                    observers.get(key).remove(registration);
                }
            }
        });
    }

    public static void post(String key, Object value) {
        new Handler(Looper.getMainLooper()).post(() -> {
            List<Registration> targets;
            synchronized (observers) {
                List<Registration> list = observers.get(key);
                if (list == null) {
                    return;
                }
                // The copy lets observers register or be removed during delivery without
                // disturbing the loop.
                targets = new ArrayList<>(list);
            }
            for (Registration registration : targets) {
                // State is checked at delivery, not at post time: a post made while the owner is
                // started reaches nobody if the owner stops before the looper runs it.
                if (registration.owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                    registration.observer.onChanged(value);
                }
            }
        });
    }

    private static final class Registration {
        final LifecycleOwner owner;
        final Observer<Object> observer;

        Registration(LifecycleOwner owner, Observer<Object> observer) {
            this.owner = owner;
            this.observer = observer;
        }
    }
}
