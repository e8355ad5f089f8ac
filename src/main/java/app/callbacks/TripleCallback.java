package app.callbacks;

/**
 * Three-value result callback used by the network response handlers.
 */
public interface TripleCallback {
    void onResult(Object first, Object second, Object third);
}
