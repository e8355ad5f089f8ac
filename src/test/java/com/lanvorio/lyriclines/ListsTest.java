package com.lanvorio.lyriclines;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lanvorio.lyriclines.fragments.HomeFragment;
import com.lanvorio.lyriclines.fragments.PersonListFragment;
import com.lanvorio.lyriclines.fragments.SongDetailFragment;
import com.lanvorio.lyriclines.fragments.SongsListFragment;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class ListsTest extends AppHarness {
    private RecyclerView list() {
        return find(R.id.recycler_view);
    }

    @Test
    public void personListPagesOpensSongsAndGoesBack() {
        launchHome();
        activity.findViewById(R.id.action_singers).performClick();
        waitUntil(() -> top() instanceof PersonListFragment && list().isShown());
        PersonListFragment persons = (PersonListFragment) top();
        // Four singers: binding row 4 - 4 / 3 = 3 asks for the page after the first three.
        waitUntil(() -> persons.getRequestItems().toString().startsWith("RequestItems(size=3, type=singers"));
        waitUntil(() -> !((SwipeRefreshLayout) activity.findViewById(R.id.swipe_refresh)).isRefreshing());
        assertEquals(4, list().getAdapter().getItemCount());
        assertEquals("Rahul Varma", title(list(), 1));
        row(list(), 1).performClick();
        waitUntil(() -> top() instanceof SongsListFragment && list().isShown());
        assertEquals("Rahul Varma's Songs", text(R.id.title));
        assertEquals(4, list().getAdapter().getItemCount());
        back();
        assertTrue(top() instanceof PersonListFragment);
        back();
        assertTrue(top() instanceof HomeFragment);
    }

    @Test
    public void songsListPagesAndOpensASongWithAnAd() {
        launchHome();
        activity.findViewById(R.id.action_songs).performClick();
        waitUntil(() -> top() instanceof SongsListFragment && list().isShown());
        assertEquals(10, list().getAdapter().getItemCount());
        // Scrolling binds row 10 - 10 / 3 = 7, which asks for the songs after the first seven.
        waitUntil(() -> {
            list().scrollBy(0, 100);
            return list().getAdapter().getItemCount() > 10;
        });
        int last = list().getAdapter().getItemCount() - 1;
        assertEquals("Ilam Kaattu", title(list(), last));
        row(list(), 0).performClick();
        idle(Duration.ofMillis(100));
        assertTrue(top() instanceof SongDetailFragment);
        assertEquals("Mazhameghangal", text(R.id.title));
        assertTrue(ShadowLog.getLogsForTag("GoogleAd").stream().anyMatch(log -> log.type == Log.DEBUG && log.msg.equals("Ad was loaded.")));
        back();
        assertTrue(top() instanceof SongsListFragment);
        back();
        assertTrue(top() instanceof HomeFragment);
        assertFalse(activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof SongsListFragment));
    }
}
