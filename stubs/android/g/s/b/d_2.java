// Stand-in: the other name under which the decompiled classes call Kotlin's Intrinsics.
package g.s.b;

public final class d_2 extends Intrinsics {
    private d_2() {
    }
}
