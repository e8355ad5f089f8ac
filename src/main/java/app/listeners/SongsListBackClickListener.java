package app.listeners;

import android.view.View;

import com.lanvorio.lyriclines.fragments.SongsListFragment;

/**
 * Back button on the songs list; it delegates to the fragment's own popBackStack() call and holds no
 * state.
 */
public final class SongsListBackClickListener implements View.OnClickListener {
    public final SongsListFragment fragment;

    public SongsListBackClickListener(SongsListFragment songsListFragment) {
        this.fragment = songsListFragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.getParentFragmentManager().popBackStack();
    }
}
