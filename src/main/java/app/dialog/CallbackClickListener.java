/*
 * Passes the clicked view to the owner's result callback, when one is set, then dismisses the
 * owning dialog fragment.
 */
package app.dialog;

import android.view.View;

import app.callbacks.TripleCallback;

public final class CallbackClickListener implements View.OnClickListener {
    public final CountDialogFragment owner;

    public CallbackClickListener(CountDialogFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View it) {
        TripleCallback resultCallback = owner.resultCallback;
        if (resultCallback != null) {
            // Only the clicked view is passed; the other two arguments are null here.
            resultCallback.invoke(it, null, null);
        }

        // dismiss the dialog
        owner.dismiss();
    }
}
