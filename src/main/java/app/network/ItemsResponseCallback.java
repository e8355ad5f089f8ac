/*
 * Retrofit callback for item-list requests. It first dismisses the progress dialog, then hands the
 * whole ResponseItems to the TripleCallback only when the body exists and its status is true. A
 * false status or null body shows the generic error dialog, and a transport failure shows the
 * connection error. On those paths the callback is never invoked, and the stored fragment manager
 * hosts the error dialog.
 */
package app.network;

import androidx.fragment.app.FragmentManager;

import app.callbacks.TripleCallback;
import app.dialog.CountDialogFragment;

import com.lanvorio.lyriclines.models.ResponseItems;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import kotlin.jvm.internal.Intrinsics;

public final class ItemsResponseCallback implements Callback<ResponseItems> {
    public final TripleCallback callback;
    public final FragmentManager fragmentManager;
    public final CountDialogFragment progressDialog;

    public ItemsResponseCallback(CountDialogFragment countDialogFragment, TripleCallback tripleCallback, FragmentManager fragmentManager) {
        this.progressDialog = countDialogFragment;
        this.callback = tripleCallback;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public void onResponse(Call<ResponseItems> call, Response<ResponseItems> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        // Dismisses only while the dialog is attached, so a dialog that is already closed or was
        // never shown is left alone.
        if (this.progressDialog.isAdded()) {
            this.progressDialog.dismiss();
        }
        // A null body, as an HTTP error status gives, shows the generic error like status false.
        if (response.body() != null) {
            ResponseItems responseItems = response.body();
            if (responseItems != null ? responseItems.getStatus() : false) {
                // The full response object goes in the first argument; the other two are always
                // null here.
                this.callback.invoke(response.body(), null, null);
            } else {
                ErrorDialogs.showGenericError(ErrorDialogs.INSTANCE, this.fragmentManager);
            }
        } else {
            ErrorDialogs.showGenericError(ErrorDialogs.INSTANCE, this.fragmentManager);
        }
    }

    @Override
    public void onFailure(Call<ResponseItems> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        if (this.progressDialog.isAdded()) {
            this.progressDialog.dismiss();
        }
        ErrorDialogs.showConnectionError(ErrorDialogs.INSTANCE, this.fragmentManager);
    }
}
