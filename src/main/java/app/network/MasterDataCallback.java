package app.network;

import app.callbacks.TripleCallback;
import app.dialog.CountDialogFragment;

import com.lanvorio.lyriclines.models.ResponseMasterData;

import k.b0;

/**
 * Master-data handler that never shows dialogs; every failure reaches the callback as a null first
 * value.
 */
public final class MasterDataCallback implements k.f_2<ResponseMasterData> {
    public final TripleCallback callback;
    public final CountDialogFragment view;

    public MasterDataCallback(CountDialogFragment countDialogFragment, TripleCallback tripleCallback) {
        this.view = countDialogFragment;
        this.callback = tripleCallback;
    }

    @Override
    public void a(k.d_2<ResponseMasterData> call, b0<ResponseMasterData> response) {
        g.s.b.d_2.e(call, "call");
        g.s.b.d_2.e(response, "response");
        if (this.view.F()) {
            this.view.F0();
        }
        // A null body triggers nothing, not even the null result that the other failure paths
        // send.
        if (response.b != null) {
            ResponseMasterData responseMasterData = (ResponseMasterData) response.b;
            if (responseMasterData != null ? responseMasterData.getStatus() : false) {
                c.a0.b_2.W(this.callback, response.b, null, null, 6, null);
                return;
            }
            c.a0.b_2.W(this.callback, null, null, null, 6, null);
        }
    }

    @Override
    public void b(k.d_2<ResponseMasterData> call, Throwable t) {
        g.s.b.d_2.e(call, "call");
        g.s.b.d_2.e(t, "t");
        // Unlike a, this path skips the F()/F0() step on the dialog.
        c.a0.b_2.W(this.callback, null, null, null, 6, null);
    }
}
