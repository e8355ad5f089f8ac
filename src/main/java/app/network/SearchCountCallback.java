/*
 * Callback for the search-count request, shaped like ItemsResponseCallback. It dismisses the
 * progress dialog, then passes the whole ResponseSearchCount to the TripleCallback only when the
 * body exists and its status is true. Otherwise it shows the generic error dialog, and on a
 * transport failure it shows the connection error. On every failure path the callback is never
 * called, so work waiting on it does not run.
 */
package app.network;

import androidx.fragment.app.FragmentManager;

import app.callbacks.TripleCallback;
import app.dialog.CountDialogFragment;

import com.lanvorio.lyriclines.models.ResponseSearchCount;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import kotlin.jvm.internal.Intrinsics;

public final class SearchCountCallback implements Callback<ResponseSearchCount> {
    public final TripleCallback callback;
    public final FragmentManager fragmentManager;
    public final CountDialogFragment progressDialog;

    public SearchCountCallback(CountDialogFragment countDialogFragment, TripleCallback tripleCallback, FragmentManager fragmentManager) {
        this.progressDialog = countDialogFragment;
        this.callback = tripleCallback;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public void onResponse(Call<ResponseSearchCount> call, Response<ResponseSearchCount> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        // Runs before either outcome, so an attached progress dialog is gone before any error
        // alert appears.
        if (this.progressDialog.isAdded()) {
            this.progressDialog.dismiss();
        }
        // A null body, as an HTTP error status gives, shows the generic error like status false.
        if (response.body() != null) {
            ResponseSearchCount responseSearchCount = response.body();
            if (responseSearchCount != null ? responseSearchCount.getStatus() : false) {
                // The result rides in the first argument; the second and third are always null.
                this.callback.invoke(response.body(), null, null);
            } else {
                ErrorDialogs.showGenericError(ErrorDialogs.INSTANCE, this.fragmentManager);
            }
        } else {
            ErrorDialogs.showGenericError(ErrorDialogs.INSTANCE, this.fragmentManager);
        }
    }

    @Override
    public void onFailure(Call<ResponseSearchCount> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        if (this.progressDialog.isAdded()) {
            this.progressDialog.dismiss();
        }
        // The throwable is not shown. Every transport failure, timeouts included, gives the same
        // connection message.
        ErrorDialogs.showConnectionError(ErrorDialogs.INSTANCE, this.fragmentManager);
    }
}
