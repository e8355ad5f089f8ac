/*
 * Handles a SongAdapter row click by sending the song at the bound position to the callback, with
 * both other arguments null.
 */
package app.adapters;

import android.view.View;

public final class SongClickListener implements View.OnClickListener {
    public final SongAdapter adapter;
    public final int position;

    public SongClickListener(SongAdapter songAdapter, int position) {
        this.adapter = songAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View it) {
        adapter.callBack.invoke(adapter.songs.get(position), null, null);
    }
}
