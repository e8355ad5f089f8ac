/*
 * A click listener, built with the MainActivity it acts on, that opens a new SearchFragment
 * through that activity's replaceFragment on every click, reusing nothing between clicks.
 */
package app.core;

import android.view.View;

import app.listeners.SearchFragment;
import com.lanvorio.lyriclines.MainActivity;

public final class OpenSearchListener implements View.OnClickListener {
    public final MainActivity activity;

    /**
     * Every click replaces the current fragment with a new SearchFragment, passing null as the
     * second argument.
     */
    @Override
    public final void onClick(View v) {
        activity.replaceFragment(new SearchFragment(), null);
    }

    public OpenSearchListener(MainActivity activity) {
        this.activity = activity;
    }
}
