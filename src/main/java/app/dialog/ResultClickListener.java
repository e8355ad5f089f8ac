/*
 * On click, gives the owner's dialog first to the fragment's result callback and then to the
 * class-wide default callback, skipping whichever is unset, and then dismisses the fragment.
 */
package app.dialog;

import android.app.Dialog;
import android.view.View;

import app.callbacks.TripleCallback;
import kotlin.jvm.internal.Intrinsics;

public final class ResultClickListener implements View.OnClickListener {
    public final CountDialogFragment owner;

    public ResultClickListener(CountDialogFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View it) {
        TripleCallback resultCallback = owner.resultCallback;
        if (resultCallback != null) {
            Dialog dialog = owner.getDialog();
            // The owner must still have a dialog here; a null makes checkNotNull throw, so neither
            // callback runs and the fragment is not dismissed.
            Intrinsics.checkNotNull(dialog);
            resultCallback.invoke(dialog, null, null);
        }

        // Both callbacks fire, the result callback first, each given the same dialog.
        TripleCallback currentDefault = CountDialogFragment.defaultCallback;
        if (currentDefault != null) {
            Dialog dialog = owner.getDialog();
            Intrinsics.checkNotNull(dialog);
            currentDefault.invoke(dialog, null, null);
        }

        // dismiss the dialog
        owner.dismiss();
    }
}
