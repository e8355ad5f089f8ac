package app.dialog;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final CountDialogFragment owner;

    public DismissClickListener(CountDialogFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View it) {
        // This listener runs no callback.
        // dismiss the dialog
        owner.dismiss();
    }
}
