/*
 * Items callback that shows no error dialogs. After dismissing the progress dialog, it passes the
 * song list from a response whose status is true. A false status, a null body or a network failure
 * all pass null instead. Callers must therefore read a null first argument as failure.
 */
package app.network;

import app.callbacks.TripleCallback;
import app.dialog.CountDialogFragment;

import com.lanvorio.lyriclines.models.ResponseItems;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import kotlin.jvm.internal.Intrinsics;

public final class ItemsWithoutErrorCallback implements Callback<ResponseItems> {
    public final TripleCallback callback;
    public final CountDialogFragment progressDialog;

    public ItemsWithoutErrorCallback(CountDialogFragment countDialogFragment, TripleCallback tripleCallback) {
        this.progressDialog = countDialogFragment;
        this.callback = tripleCallback;
    }

    @Override
    public void onResponse(Call<ResponseItems> call, Response<ResponseItems> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        if (this.progressDialog.isAdded()) {
            this.progressDialog.dismiss();
        }
        // A null body, as an HTTP error status gives, sends null like status false.
        if (response.body() != null) {
            ResponseItems responseItems = response.body();
            if (responseItems != null ? responseItems.getStatus() : false) {
                TripleCallback tripleCallback = this.callback;
                ResponseItems body = response.body();
                // Passes getSongs() instead of the whole response, unlike ItemsResponseCallback.
                tripleCallback.invoke(body == null ? null : body.getSongs(), null, null);
                return;
            }
        }
        this.callback.invoke(null, null, null);
    }

    @Override
    public void onFailure(Call<ResponseItems> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        if (this.progressDialog.isAdded()) {
            this.progressDialog.dismiss();
        }
        // A network failure is reported the same way as a bad response, and the throwable is
        // dropped.
        this.callback.invoke(null, null, null);
    }
}
