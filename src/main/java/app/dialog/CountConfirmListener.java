/*
 * Checks the count typed into the owner's input before confirming. A nonzero integer is sent to
 * the result callback as its raw text and the dialog closes; anything else shows a short toast and
 * leaves the dialog open.
 */
package app.dialog;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import app.callbacks.TripleCallback;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class CountConfirmListener implements View.OnClickListener {
    public final CountDialogFragment owner;

    public CountConfirmListener(CountDialogFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // Text beyond int range, such as "3000000000", reads as no count and is refused like 0.
        Integer count = StringsKt.toIntOrNull(owner.getCountInput().getText().toString());
        // Example: "-5" passes, since only empty, unparsable and zero input is refused; " 7" fails
        // because toIntOrNull does not trim spaces.
        if (!TextUtils.isEmpty(owner.getCountInput().getText().toString()) && count != null && count != 0) {
            TripleCallback resultCallback = owner.resultCallback;
            if (resultCallback != null) {
                resultCallback.invoke(owner.getCountInput().getText().toString(), null, null);
            }

            Dialog dialog = owner.getDialog();
            Intrinsics.checkNotNull(dialog);
            dialog.dismiss();
        } else {
            Toast.makeText(owner.getContext(), "Count cannot be empty/0", Toast.LENGTH_SHORT).show();
        }
    }
}
