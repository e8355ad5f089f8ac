/*
 * Single-method callback that hands over one int value to whoever implements it.
 */
package app.callbacks;

public interface IntCallback {
    void invoke(int value);
}
