package app.listeners;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.lanvorio.lyriclines.fragments.SongDetailFragment;

import kotlin.jvm.internal.Intrinsics;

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
        Fragment songDetailFragment = this.fragment;
        int initialValue = SongDetailFragment.INITIAL_VALUE;
        Intrinsics.checkNotNullParameter(songDetailFragment, "this$0");
        songDetailFragment.getParentFragmentManager().popBackStack();
    }
}
