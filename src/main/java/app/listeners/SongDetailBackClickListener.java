package app.listeners;

import android.view.View;

import com.lanvorio.lyriclines.fragments.SongDetailFragment;

/**
 * Back button on the song detail screen; it delegates to the fragment's own popBackStack() call and holds
 * no state.
 */
public final class SongDetailBackClickListener implements View.OnClickListener {
    public final SongDetailFragment fragment;

    public SongDetailBackClickListener(SongDetailFragment songDetailFragment) {
        this.fragment = songDetailFragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.getParentFragmentManager().popBackStack();
    }
}
