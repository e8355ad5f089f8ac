package app.listeners;

import android.view.View;

import androidx.core.os.BundleKt;

import com.lanvorio.lyriclines.fragments.HomeFragment;
import com.lanvorio.lyriclines.fragments.PersonListFragment;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class MusiciansClickListener implements View.OnClickListener {
    public final HomeFragment fragment;

    public MusiciansClickListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final void onClick(View view) {
        HomeFragment homeFragment = this.fragment;
        int defaultFlag = HomeFragment.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(homeFragment, "this$0");
        // Opens a PersonListFragment whose arguments carry type "musicians" and title "Musicians";
        // the other person-list listeners differ only in these two strings.
        homeFragment.replaceFragment(new PersonListFragment(), BundleKt.bundleOf(new Pair<>("type", "musicians"), new Pair<>("title", "Musicians")));
    }
}
