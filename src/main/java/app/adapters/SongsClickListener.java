/*
 * Handles a SongsAdapter row click by sending the song at the position captured at bind time to
 * the callback, with both other arguments null.
 */
package app.adapters;

import android.view.View;

public final class SongsClickListener implements View.OnClickListener {
    public final int position;
    public final SongsAdapter adapter;

    public SongsClickListener(SongsAdapter songsAdapter, int position) {
        this.adapter = songsAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View it) {
        adapter.callBack.invoke(adapter.songs.get(position), null, null);
    }
}
