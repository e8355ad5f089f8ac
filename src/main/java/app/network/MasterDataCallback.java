/*
 * Callback for the master-data request. It dismisses the progress dialog, then gives the
 * TripleCallback the full ResponseMasterData when the status is true. It passes null otherwise,
 * including on network failure. No dialog is shown, so reporting a null result is left to the
 * caller.
 */
package app.network;

import app.callbacks.TripleCallback;
import app.dialog.CountDialogFragment;

import com.lanvorio.lyriclines.models.ResponseMasterData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import kotlin.jvm.internal.Intrinsics;

public final class MasterDataCallback implements Callback<ResponseMasterData> {
    public final TripleCallback callback;
    public final CountDialogFragment progressDialog;

    public MasterDataCallback(CountDialogFragment countDialogFragment, TripleCallback tripleCallback) {
        this.progressDialog = countDialogFragment;
        this.callback = tripleCallback;
    }

    @Override
    public void onResponse(Call<ResponseMasterData> call, Response<ResponseMasterData> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        if (this.progressDialog.isAdded()) {
            this.progressDialog.dismiss();
        }
        // A null body, as an HTTP error status gives, sends the null result like status false.
        if (response.body() != null) {
            ResponseMasterData responseMasterData = response.body();
            if (responseMasterData != null ? responseMasterData.getStatus() : false) {
                // Reads body() again; Retrofit's Response returns the same parsed object on each
                // call.
                this.callback.invoke(response.body(), null, null);
                return;
            }
        }
        this.callback.invoke(null, null, null);
    }

    @Override
    public void onFailure(Call<ResponseMasterData> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        if (this.progressDialog.isAdded()) {
            this.progressDialog.dismiss();
        }
        // Transport errors and timeouts end here with the same null as a false status, so the
        // caller cannot tell the two apart.
        this.callback.invoke(null, null, null);
    }
}
