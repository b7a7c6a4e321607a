package com.google.firebase.database;

/**
 * Stand-in for Firebase Realtime Database's snapshot, which no registry here serves: one value
 * read at a URL.
 */
public class DataSnapshot {
    private final Object value;

    public DataSnapshot(Object value) {
        this.value = value;
    }

    /** The value as the given type. */
    public <T> T getValue(Class<T> type) {
        // Only casts the stored value, unlike Firebase, which also maps data onto bean classes and
        // converts numbers.
        return type.cast(value);
    }
}
