package app.network;

import androidx.fragment.app.FragmentManager;

import app.callbacks.TripleCallback;
import app.dialog.CountDialogFragment;

import com.lanvorio.lyriclines.models.ResponseItems;

import k.b0;

/**
 * Items handler for callers that want the whole ResponseItems body; failures show error dialogs
 * instead of reaching the callback.
 */
public final class ItemsResponseCallback implements k.f_2<ResponseItems> {
    public final TripleCallback callback;
    public final FragmentManager fragmentManager;
    public final CountDialogFragment view;

    public ItemsResponseCallback(CountDialogFragment countDialogFragment, TripleCallback tripleCallback, FragmentManager fragmentManager) {
        this.view = countDialogFragment;
        this.callback = tripleCallback;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public void a(k.d_2<ResponseItems> call, b0<ResponseItems> response) {
        g.s.b.d_2.e(call, "call");
        g.s.b.d_2.e(response, "response");
        // Runs before any result or error is handled, on both the success and failure paths.
        if (this.view.F()) {
            this.view.F0();
        }
        // A null body only runs the F()/F0() step; neither the callback nor any dialog fires.
        if (response.b != null) {
            ResponseItems responseItems = (ResponseItems) response.b;
            if (responseItems != null ? responseItems.getStatus() : false) {
                c.a0.b_2.W(this.callback, response.b, null, null, 6, null);
            } else {
                // When status is false, nothing is passed to the callback.
                ErrorDialogs.showGenericError(ErrorDialogs.INSTANCE, this.fragmentManager);
            }
        }
    }

    @Override
    public void b(k.d_2<ResponseItems> call, Throwable t) {
        g.s.b.d_2.e(call, "call");
        g.s.b.d_2.e(t, "t");
        if (this.view.F()) {
            this.view.F0();
        }
        // Transport failures always show the connection error, never the callback.
        ErrorDialogs.showConnectionError(ErrorDialogs.INSTANCE, this.fragmentManager);
    }
}
