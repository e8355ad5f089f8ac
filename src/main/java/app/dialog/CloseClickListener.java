package app.dialog;

import android.view.View;

public final class CloseClickListener implements View.OnClickListener {
    public final CountDialogFragment owner;

    public CloseClickListener(CountDialogFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View it) {
        // This listener runs no callback.
        // dismiss the dialog
        owner.dismiss();
    }
}
