package androidx.appcompat.widget;

/**
 * Stand-in for the remote data client's snapshot, which no registry serves under this name: one
 * value read at a URL.
 */
public class y_2 {
    private final Object value;

    public y_2(Object value) {
        this.value = value;
    }

    /** The value as the given type. */
    public <T> T i(Class<T> type) {
        return type.cast(value);
    }
}
