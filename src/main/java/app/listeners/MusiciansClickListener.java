/*
 * Click handler on the home screen that opens PersonListFragment through the home fragment's
 * replaceFragment, with a Bundle holding type "musicians" and title "Musicians", which the list
 * screen reads as its arguments.
 */
package app.listeners;

import android.view.View;

import androidx.core.os.BundleKt;

import com.lanvorio.lyriclines.fragments.HomeFragment;
import com.lanvorio.lyriclines.fragments.PersonListFragment;

import kotlin.Pair;

public final class MusiciansClickListener implements View.OnClickListener {
    public final HomeFragment fragment;

    public MusiciansClickListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.replaceFragment(new PersonListFragment(), BundleKt.bundleOf(new Pair<>("type", "musicians"), new Pair<>("title", "Musicians")));
    }
}
