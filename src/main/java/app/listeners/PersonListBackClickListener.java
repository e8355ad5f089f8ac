package app.listeners;

import android.view.View;

import com.lanvorio.lyriclines.fragments.PersonListFragment;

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
        fragment.getParentFragmentManager().popBackStack();
    }
}
