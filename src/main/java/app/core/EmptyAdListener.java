package app.core;

import d.e.b.b.a.w.b_2;
import d.e.b.b.a.w.c_2;

/**
 * Shared stateless instance. The callback ignores the status it receives.
 */
public final class EmptyAdListener implements c_2 {
    public static final EmptyAdListener INSTANCE = new EmptyAdListener();

    @Override // d.e.b.b.a.w.c_2
    public final void a(b_2 status) {
    }
}
