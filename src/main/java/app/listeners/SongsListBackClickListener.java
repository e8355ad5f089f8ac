package app.listeners;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.lanvorio.lyriclines.fragments.SongsListFragment;

import kotlin.jvm.internal.Intrinsics;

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
        Fragment songsListFragment = this.fragment;
        int initialValue = SongsListFragment.INITIAL_VALUE;
        Intrinsics.checkNotNullParameter(songsListFragment, "this$0");
        songsListFragment.getParentFragmentManager().popBackStack();
    }
}
