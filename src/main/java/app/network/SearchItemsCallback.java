/*
 * Callback for search requests. After dismissing the progress dialog, it passes only the song list
 * from a response whose status is true. A null body or false status falls through to the generic
 * error dialog, and a network failure shows the connection error. The TripleCallback is therefore
 * invoked only on success.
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

public final class SearchItemsCallback implements Callback<ResponseItems> {
    public final TripleCallback callback;
    public final FragmentManager fragmentManager;
    public final CountDialogFragment progressDialog;

    public SearchItemsCallback(CountDialogFragment countDialogFragment, TripleCallback tripleCallback, FragmentManager fragmentManager) {
        this.progressDialog = countDialogFragment;
        this.callback = tripleCallback;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public void onResponse(Call<ResponseItems> call, Response<ResponseItems> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        if (this.progressDialog.isAdded()) {
            this.progressDialog.dismiss();
        }
        // A null body, as an HTTP error status gives, shows the generic error like status false.
        if (response.body() != null) {
            ResponseItems responseItems = response.body();
            if (responseItems != null ? responseItems.getStatus() : false) {
                TripleCallback tripleCallback = this.callback;
                ResponseItems body = response.body();
                // body was already checked as non-null above; this guard only covers the nullable
                // return type.
                tripleCallback.invoke(body == null ? null : body.getSongs(), null, null);
                return;
            }
        }
        // The early return above keeps a successful search from also showing this dialog.
        ErrorDialogs.showGenericError(ErrorDialogs.INSTANCE, this.fragmentManager);
    }

    @Override
    public void onFailure(Call<ResponseItems> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        if (this.progressDialog.isAdded()) {
            this.progressDialog.dismiss();
        }
        // Transport failures always show the connection error, with the same isAdded()/dismiss() step first.
        ErrorDialogs.showConnectionError(ErrorDialogs.INSTANCE, this.fragmentManager);
    }
}
