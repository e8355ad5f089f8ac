package app.network;

import app.callbacks.TripleCallback;
import app.dialog.CountDialogFragment;

import com.lanvorio.lyriclines.models.ResponseItems;

import k.b0;

/**
 * Like ItemsResponseCallback, but it forwards only the song list and signals failure with null
 * instead of a dialog.
 */
public final class ItemsWithoutErrorCallback implements k.f_2<ResponseItems> {
    public final TripleCallback callback;
    public final CountDialogFragment view;

    public ItemsWithoutErrorCallback(CountDialogFragment countDialogFragment, TripleCallback tripleCallback) {
        this.view = countDialogFragment;
        this.callback = tripleCallback;
    }

    @Override
    public void a(k.d_2<ResponseItems> call, b0<ResponseItems> response) {
        g.s.b.d_2.e(call, "call");
        g.s.b.d_2.e(response, "response");
        if (this.view.F()) {
            this.view.F0();
        }
        // A null body runs only the F()/F0() step; the callback does not fire.
        if (response.b != null) {
            ResponseItems responseItems = (ResponseItems) response.b;
            if (responseItems != null ? responseItems.getStatus() : false) {
                TripleCallback tripleCallback = this.callback;
                ResponseItems body = response.b;
                // A missing song list inside a successful body is forwarded as null.
                c.a0.b_2.W(tripleCallback, body == null ? null : body.getSongs(), null, null, 6, null);
                return;
            }
            c.a0.b_2.W(this.callback, null, null, null, 6, null);
        }
    }

    @Override
    public void b(k.d_2<ResponseItems> call, Throwable t) {
        g.s.b.d_2.e(call, "call");
        g.s.b.d_2.e(t, "t");
        // Unlike a, the failure path skips the F()/F0() step on the dialog.
        c.a0.b_2.W(this.callback, null, null, null, 6, null);
    }
}
