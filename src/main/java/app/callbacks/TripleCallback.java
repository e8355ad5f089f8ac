/*
 * Callback with three untyped arguments; the network callbacks here fill only the first and pass
 * null for the others.
 */
package app.callbacks;

public interface TripleCallback {
    void invoke(Object first, Object second, Object third);
}
