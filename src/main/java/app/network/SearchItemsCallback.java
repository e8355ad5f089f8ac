package app.network;

import androidx.fragment.app.FragmentManager;

import app.callbacks.TripleCallback;
import app.dialog.CountDialogFragment;

import com.lanvorio.lyriclines.models.ResponseItems;

import k.b0;

/**
 * Search handler that forwards only body.getSongs() on success; failures show dialogs instead of
 * reaching the callback.
 */
public final class SearchItemsCallback implements k.f_2<ResponseItems> {
    public final TripleCallback callback;
    public final FragmentManager fragmentManager;
    public final CountDialogFragment view;

    public SearchItemsCallback(CountDialogFragment countDialogFragment, TripleCallback tripleCallback, FragmentManager fragmentManager) {
        this.view = countDialogFragment;
        this.callback = tripleCallback;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public void a(k.d_2<ResponseItems> call, b0<ResponseItems> response) {
        g.s.b.d_2.e(call, "call");
        g.s.b.d_2.e(response, "response");
        if (this.view.F()) {
            this.view.F0();
        }
        // A null body runs only the F()/F0() step; no callback and no dialog follow.
        if (response.b != null) {
            ResponseItems responseItems = (ResponseItems) response.b;
            if (responseItems != null ? responseItems.getStatus() : false) {
                TripleCallback tripleCallback = this.callback;
                ResponseItems body = response.b;
                c.a0.b_2.W(tripleCallback, body == null ? null : body.getSongs(), null, null, 6, null);
                return;
            }
            // When status is false, the generic error is shown and nothing is passed to the
            // callback.
            ErrorDialogs.showGenericError(ErrorDialogs.INSTANCE, this.fragmentManager);
        }
    }

    @Override
    public void b(k.d_2<ResponseItems> call, Throwable t) {
        g.s.b.d_2.e(call, "call");
        g.s.b.d_2.e(t, "t");
        if (this.view.F()) {
            this.view.F0();
        }
        // Transport failures always show the connection error, with the same F()/F0() step first.
        ErrorDialogs.showConnectionError(ErrorDialogs.INSTANCE, this.fragmentManager);
    }
}
