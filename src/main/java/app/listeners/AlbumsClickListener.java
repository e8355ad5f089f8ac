/*
 * Click handler on the home screen that opens PersonListFragment through the home fragment's
 * replaceFragment, with a Bundle built from Kotlin pairs holding type "albums" and title "Albums".
 */
package app.listeners;

import android.view.View;

import androidx.core.os.BundleKt;

import com.lanvorio.lyriclines.fragments.HomeFragment;
import com.lanvorio.lyriclines.fragments.PersonListFragment;

import kotlin.Pair;

public final class AlbumsClickListener implements View.OnClickListener {
    public final HomeFragment fragment;

    public AlbumsClickListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.replaceFragment(new PersonListFragment(), BundleKt.bundleOf(new Pair<>("type", "albums"), new Pair<>("title", "Albums")));
    }
}
