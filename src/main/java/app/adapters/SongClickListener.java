package app.adapters;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class SongClickListener implements View.OnClickListener {
    public final SongAdapter adapter;
    public final int position;

    public SongClickListener(SongAdapter songAdapter, int position) {
        this.adapter = songAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View it) {
        SongAdapter adapter = this.adapter;
        int i = this.position;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        // The song is looked up at click time, using the position captured when the row was bound.
        adapter.callBack.invoke(adapter.songs.get(i), null, null);
    }
}
