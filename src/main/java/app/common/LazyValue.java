/*
 * Computes a value once from a stored initializer on the first getValue call and caches it in
 * field b. While b holds the UninitializedValue sentinel, callers run the initializer and race a
 * compare-and-set to store it. Every caller ends up returning the single stored value.
 */
package app.common;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.jvm.functions.Function0;

public final class LazyValue implements kotlin.Lazy, Serializable {
    public static final LazyFactory Companion = new LazyFactory();
    // The field name "b" is looked up reflectively by the updater
    public static final AtomicReferenceFieldUpdater VALUE_UPDATER = AtomicReferenceFieldUpdater.newUpdater(LazyValue.class, Object.class, "b");
    public volatile Function0 initializer;
    public volatile Object b;

    @Override
    public final Object getValue() {
        // Fast path: once b holds anything but the sentinel, it is returned without touching the
        // initializer.
        Object result = this.b;
        Object v = UninitializedValue.INSTANCE;
        if (result != UninitializedValue.INSTANCE) {
            return result;
        } else {
            Function0 init = this.initializer;
            if (init != null) {
                // Runs without a lock, so concurrent callers may each invoke the initializer, but
                // only one result is kept.
                Object newValue = init.invoke();

                do {
                    // Only the thread that moves b from the sentinel to its value wins. It clears
                    // the initializer so later callers skip it.
                    if (VALUE_UPDATER.compareAndSet(this, v, newValue)) {
                        this.initializer = null;
                        return newValue;
                    }
                } while (VALUE_UPDATER.get(this) == v);
            }

            // Reached after another thread won the race, or when the initializer was already
            // cleared; returns that stored value.
            return this.b;
        }
    }

    @Override
    public final boolean isInitialized() {
        return this.b != UninitializedValue.INSTANCE;
    }

    @Override
    public final String toString() {
        // Tests the sentinel first so printing never triggers the initializer.
        return this.b != UninitializedValue.INSTANCE ? String.valueOf(this.getValue()) : "Lazy value not initialized yet.";
    }
}
