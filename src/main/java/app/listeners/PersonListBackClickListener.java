package app.listeners;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.lanvorio.lyriclines.fragments.PersonListFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Back button on the person list; it delegates to the fragment's own popBackStack() call and keeps no
 * navigation state itself.
 */
public final class PersonListBackClickListener implements View.OnClickListener {
    public final PersonListFragment fragment;

    public PersonListBackClickListener(PersonListFragment personListFragment) {
        this.fragment = personListFragment;
    }

    @Override
    public final void onClick(View view) {
        Fragment personListFragment = this.fragment;
        int defaultFlag = PersonListFragment.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(personListFragment, "this$0");
        personListFragment.getParentFragmentManager().popBackStack();
    }
}
