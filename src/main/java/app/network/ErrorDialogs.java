/*
 * Shows the two standard failure alerts, one for connection failures and one for other failed
 * requests. Each is a CountDialogFragment in ALERT mode, shown on the given fragment manager.
 */
package app.network;

import androidx.fragment.app.FragmentManager;

import app.dialog.CountDialogFragment;

public final class ErrorDialogs {
    public static final ErrorDialogs INSTANCE = new ErrorDialogs();

    /**
     * Both methods pass null as the fourth newInstance argument and show the dialog with an empty
     * tag; callers pass INSTANCE as the first argument.
     */
    public static final void showConnectionError(ErrorDialogs errorDialogs, FragmentManager fragmentManager) {
        CountDialogFragment.newInstance(CountDialogFragment.LoadingType.ALERT, "Connection Error", "Please check your internet connection and try again.", null).show(fragmentManager, "");
    }

    public static final void showGenericError(ErrorDialogs errorDialogs, FragmentManager fragmentManager) {
        CountDialogFragment.newInstance(CountDialogFragment.LoadingType.ALERT, "Something went wrong!", "Please try again.", null).show(fragmentManager, "");
    }
}
