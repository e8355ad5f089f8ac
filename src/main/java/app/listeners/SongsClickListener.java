/*
 * Click handler on the home screen that opens SongsListFragment through replaceFragment. It passes
 * only type "songs" and, unlike the person-list handlers, no title.
 */
package app.listeners;

import android.view.View;

import androidx.core.os.BundleKt;

import com.lanvorio.lyriclines.fragments.HomeFragment;
import com.lanvorio.lyriclines.fragments.SongsListFragment;

import kotlin.Pair;

public final class SongsClickListener implements View.OnClickListener {
    public final HomeFragment fragment;

    public SongsClickListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.replaceFragment(new SongsListFragment(), BundleKt.bundleOf(new Pair<>("type", "songs")));
    }
}
