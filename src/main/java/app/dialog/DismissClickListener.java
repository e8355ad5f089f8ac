package app.dialog;

import android.view.View;

import app.callbacks.TripleCallback;
import c.o.d.k_2;
import g.s.b.Intrinsics;

public final class DismissClickListener implements View.OnClickListener {
    public final CountDialogFragment owner;

    public DismissClickListener(CountDialogFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View it) {
        // The owner is typed as k_2 here, so CountDialogFragment must be a k_2. This listener runs
        // no callback.
        k_2 fragment = this.owner;
        TripleCallback defaultCallback = CountDialogFragment.defaultCallback;
        Intrinsics.e(fragment, "this$0");
        // dismiss the dialog
        fragment.G0(false, false);
    }
}
