package app.dialog;

import android.app.Dialog;
import android.view.View;

import app.callbacks.TripleCallback;
import c.a0.b_2;
import g.s.b.Intrinsics;

public final class ResultClickListener implements View.OnClickListener {
    public final CountDialogFragment owner;

    public ResultClickListener(CountDialogFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View it) {
        CountDialogFragment fragment = this.owner;
        TripleCallback defaultCallback = CountDialogFragment.defaultCallback;
        Intrinsics.e(fragment, "this$0");
        TripleCallback resultCallback = fragment.resultCallback;
        // Each callback is optional; a null one is skipped, and the dismiss below still runs.
        if (resultCallback != null) {
            Dialog dialog = fragment.r0;
            Intrinsics.c(dialog);
            b_2.W(resultCallback, dialog, null, null, 6, null);
        }

        // The static default is read again here rather than reusing the earlier local. Both
        // callbacks fire, the result callback first, each given the same dialog.
        TripleCallback currentDefault = CountDialogFragment.defaultCallback;
        if (currentDefault != null) {
            Dialog dialog = fragment.r0;
            Intrinsics.c(dialog);
            b_2.W(currentDefault, dialog, null, null, 6, null);
        }

        // dismiss the dialog
        fragment.G0(false, false);
    }
}
