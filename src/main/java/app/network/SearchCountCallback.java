package app.network;

import androidx.fragment.app.FragmentManager;

import app.callbacks.TripleCallback;
import app.dialog.CountDialogFragment;

import com.lanvorio.lyriclines.models.ResponseSearchCount;

import k.b0;

/**
 * Search-count handler that forwards the whole ResponseSearchCount on success and shows error
 * dialogs on failure.
 */
public final class SearchCountCallback implements k.f_2<ResponseSearchCount> {
    public final TripleCallback callback;
    public final FragmentManager fragmentManager;
    public final CountDialogFragment view;

    public SearchCountCallback(CountDialogFragment countDialogFragment, TripleCallback tripleCallback, FragmentManager fragmentManager) {
        this.view = countDialogFragment;
        this.callback = tripleCallback;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public void a(k.d_2<ResponseSearchCount> call, b0<ResponseSearchCount> response) {
        g.s.b.d_2.e(call, "call");
        g.s.b.d_2.e(response, "response");
        if (this.view.F()) {
            this.view.F0();
        }
        // A null body runs only the F()/F0() step; no callback and no dialog follow.
        if (response.b != null) {
            ResponseSearchCount responseSearchCount = (ResponseSearchCount) response.b;
            if (responseSearchCount != null ? responseSearchCount.getStatus() : false) {
                c.a0.b_2.W(this.callback, response.b, null, null, 6, null);
            } else {
                // When status is false, the generic error is shown and the callback is not called.
                ErrorDialogs.showGenericError(ErrorDialogs.INSTANCE, this.fragmentManager);
            }
        }
    }

    @Override
    public void b(k.d_2<ResponseSearchCount> call, Throwable t) {
        g.s.b.d_2.e(call, "call");
        g.s.b.d_2.e(t, "t");
        if (this.view.F()) {
            this.view.F0();
        }
        // Transport failures always show the connection error and never reach the callback.
        ErrorDialogs.showConnectionError(ErrorDialogs.INSTANCE, this.fragmentManager);
    }
}
