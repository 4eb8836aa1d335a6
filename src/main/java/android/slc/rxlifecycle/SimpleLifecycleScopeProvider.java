/*
 * Gives AutoDispose a two-state lifecycle that callers drive by hand. start() pushes STARTED and
 * stop() pushes STOPPED into one BehaviorSubject, which lifecycle() and peekLifecycle() both read.
 * correspondingEvents tells AutoDispose that work bound while STARTED ends at STOPPED, and
 * requestScope hands this provider to LifecycleScopes to build the completion signal from those
 * events. stop() is accepted only after start(), and tryStop ignores the failure.
 */
package android.slc.rxlifecycle;

import autodispose2.lifecycle.CorrespondingEventsFunction;
import autodispose2.lifecycle.LifecycleEndedException;
import autodispose2.lifecycle.LifecycleScopeProvider;
import autodispose2.lifecycle.LifecycleScopes;

import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

/**
 * A lifecycle scope provider whose start and stop events are dispatched manually.
 */
public final class SimpleLifecycleScopeProvider
        implements LifecycleScopeProvider<SimpleLifecycleScopeProvider.SimpleLifecycle> {

    /**
     * Holds only the latest event. When built through create(), it has no value until start(), so
     * peekLifecycle returns null until then.
     */
    private final BehaviorSubject<SimpleLifecycle> lifecycleSubject;

    private SimpleLifecycleScopeProvider(SimpleLifecycle initialLifecycle) {
        if (initialLifecycle == null) {
            lifecycleSubject = BehaviorSubject.create();
        } else {
            lifecycleSubject = BehaviorSubject.createDefault(initialLifecycle);
        }
    }

    /**
     * @return a new instance.
     */
    public static SimpleLifecycleScopeProvider create() {
        // Begins with no event, so stop() throws until start() has been called.
        return new SimpleLifecycleScopeProvider(null);
    }

    public static SimpleLifecycleScopeProvider createStart() {
        return new SimpleLifecycleScopeProvider(SimpleLifecycle.STARTED);
    }

    /**
     * A null argument gives the same result as create().
     */
    public static SimpleLifecycleScopeProvider createInitial(SimpleLifecycle initialLifecycle) {
        return new SimpleLifecycleScopeProvider(initialLifecycle);
    }

    @Override
    public Observable<SimpleLifecycle> lifecycle() {
        // hide() keeps callers from casting the result back to the subject and pushing their own
        // events.
        return lifecycleSubject.hide();
    }

    @Override
    public CorrespondingEventsFunction<SimpleLifecycle> correspondingEvents() {
        return lifecycle -> {
            switch (lifecycle) {
                case STARTED:
                    // Work bound while STARTED is disposed when STOPPED arrives.
                    return SimpleLifecycle.STOPPED;
                case STOPPED:
                    // Binding after STOPPED is reported to AutoDispose as an ended lifecycle.
                    throw new LifecycleEndedException();
                default:
                    throw new IllegalStateException("Unknown lifecycle event.");
            }
        };
    }

    @Override
    public SimpleLifecycle peekLifecycle() {
        return lifecycleSubject.getValue();
    }

    @Override
    public CompletableSource requestScope() {
        return LifecycleScopes.resolveScopeFromLifecycle(this);
    }

    public void start() {
        lifecycleSubject.onNext(SimpleLifecycle.STARTED);
    }

    public void stop() {
        // Also throws when there is no event yet or the state is already STOPPED, so a second
        // stop() fails.
        if (lifecycleSubject.getValue() != SimpleLifecycle.STARTED) {
            throw new IllegalStateException("Attempting to stop lifecycle before starting it.");
        } else {
            lifecycleSubject.onNext(SimpleLifecycle.STOPPED);
        }
    }

    /**
     * Same as stop(), but the exception from a state other than STARTED is ignored.
     */
    public void tryStop() {
        try {
            stop();
        } catch (Exception e) {
            // stopping a lifecycle that is not started is ignored
        }
    }

    public enum SimpleLifecycle {
        STARTED,
        STOPPED
    }
}
