/*
 * Robolectric tests of the search screen: its most-searched list, a submitted query and a query
 * with no results. openSearch() launches home, taps the search action and waits for the list.
 * Opening a song counts a view on the server, which is why the first test opens one before
 * searching.
 */
package com.lanvorio.lyriclines;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.CountDialogFragment;
import app.listeners.SearchFragment;

import com.lanvorio.lyriclines.fragments.HomeFragment;
import com.lanvorio.lyriclines.fragments.SongDetailFragment;
import com.lanvorio.lyriclines.fragments.SongsListFragment;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

public class SearchTest extends AppHarness {
    private void openSearch() {
        launchHome();
        activity.findViewById(R.id.actionSearch).performClick();
        waitUntil(() -> top() instanceof SearchFragment && find(R.id.recycler_view).isShown());
    }

    @Test
    public void searchScreenShowsTheMostSearchedSongs() {
        launchHome();
        // Viewing row 5 raises that song's count on the server, which should move it to the top of
        // the most-searched list.
        row(activity.findViewById(R.id.rv_new_releases), 5).performClick();
        waitUntil(() -> top() instanceof SongDetailFragment);
        back();
        activity.findViewById(R.id.actionSearch).performClick();
        waitUntil(() -> top() instanceof SearchFragment && find(R.id.recycler_view).isShown());
        // Still hidden when the app comes back to the search screen.
        controller.pause().resume();
        // The search and rate actions of the home toolbar stay hidden on the search screen.
        assertFalse(activity.findViewById(R.id.actionSearch).isShown());
        assertFalse(activity.findViewById(R.id.rateUs).isShown());
        RecyclerView list = find(R.id.recycler_view);
        // The list holds 14 songs, the same number as the new releases grid on home.
        assertEquals(14, list.getAdapter().getItemCount());
        // The song just viewed leads.
        assertEquals("Thirakal", title(list, 0));
        row(list, 0).performClick();
        idle(Duration.ofMillis(100));
        assertTrue(top() instanceof SongDetailFragment);
        assertTrue(ShadowLog.getLogsForTag("GoogleAd").stream().anyMatch(log -> log.type == Log.DEBUG && log.msg.equals("Ad was loaded.")));
    }

    @Test
    public void submittingAQueryShowsTheResults() {
        openSearch();
        ((SearchView) find(R.id.search_view)).setQuery("KAYAL", true);
        // setQuery with submit true starts the search; running pending transactions at once lets
        // the progress dialog be seen while it is still open.
        activity.getSupportFragmentManager().executePendingTransactions();
        assertTrue(activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof CountDialogFragment));
        waitUntil(() -> top() instanceof SongsListFragment && find(R.id.recycler_view).isShown());
        assertEquals("Search results", text(R.id.title));
        RecyclerView list = find(R.id.recycler_view);
        // The upper-case query KAYAL still finds the one matching song.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Kayal Theeram", title(list, 0));
        // The search screen is removed, not kept beneath the results.
        assertFalse(activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof SearchFragment));
    }

    @Test
    public void noResultsToastsAndBackLeaves() {
        openSearch();
        ((SearchView) find(R.id.search_view)).setQuery("nothing like this", true);
        // The toast is polled for because it appears only after the server answers.
        waitUntil(() -> "No results found!".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(top() instanceof SearchFragment);
        back();
        assertTrue(top() instanceof HomeFragment);
        // Leaving search shows the search action again.
        assertTrue(activity.findViewById(R.id.actionSearch).isShown());
    }
}
