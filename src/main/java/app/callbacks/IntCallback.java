package app.callbacks;

/**
 * Receives a single int result and returns nothing.
 */
public interface IntCallback {
    void onValue(int value);
}
