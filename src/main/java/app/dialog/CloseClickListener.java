package app.dialog;

import android.view.View;

import app.callbacks.TripleCallback;
import androidx.fragment.app.DialogFragment;
import kotlin.jvm.internal.Intrinsics;

public final class CloseClickListener implements View.OnClickListener {
    public final CountDialogFragment owner;

    public CloseClickListener(CountDialogFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View it) {
        // The owner is typed as DialogFragment here, so CountDialogFragment must be one. This
        // listener runs no callback.
        DialogFragment fragment = this.owner;
        TripleCallback defaultCallback = CountDialogFragment.defaultCallback;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // dismiss the dialog
        fragment.dismiss();
    }
}
