/*
 * Robolectric tests of the paged singers and songs lists, compared against the lyrics.json data
 * the API server serves. data() reads that JSON straight from the LyricsApiServer classpath, and
 * titlesOnceScrolledToEnd() scrolls a list until paging stops, so the two can be compared item for
 * item in order. Each test then opens a row and checks that back steps through the screens in
 * reverse.
 */
package com.lanvorio.lyriclines;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lanvorio.lyriclines.fragments.HomeFragment;
import com.lanvorio.lyriclines.fragments.PersonListFragment;
import com.lanvorio.lyriclines.fragments.SongDetailFragment;
import com.lanvorio.lyriclines.fragments.SongsListFragment;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import lyricsapi.LyricsApiServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class ListsTest extends AppHarness {
    private RecyclerView list() {
        return find(R.id.recycler_view);
    }

    /** The field of each item of one kind in the API stand-in's data, in the data's order. */
    private static List<String> data(String kind, String field) throws IOException {
        // The resource is resolved relative to LyricsApiServer's package; a missing file gives a
        // null stream and the reader constructor throws, and a kind absent from the object gives a
        // null array and a NullPointerException in the loop.
        try (Reader reader = new InputStreamReader(LyricsApiServer.class.getResourceAsStream("lyrics.json"), StandardCharsets.UTF_8)) {
            List<String> values = new ArrayList<>();
            for (JsonElement item : new Gson().fromJson(reader, JsonObject.class).getAsJsonArray(kind)) {
                // Each item must be an object holding the field; a missing field makes getAsString
                // throw a NullPointerException.
                values.add(item.getAsJsonObject().get(field).getAsString());
            }
            return values;
        }
    }

    /** Scrolls the paged list to its end until no next page comes, then gives the titles of all its rows. */
    private List<String> titlesOnceScrolledToEnd() {
        // A one-element array so the lambda can keep the count seen at the previous poll.
        int[] rows = {0};
        waitUntil(() -> {
            int count = list().getAdapter().getItemCount();
            list().scrollBy(0, 100);
            // Settling needs all three at once: no rows added since the last poll, nothing left to
            // scroll down, and the swipe_refresh layout not refreshing; e.g. 10 rows then 12 after
            // a page, the poll seeing 12 stores it and only a later poll still seeing 12 can
            // settle.
            boolean settled = count == rows[0] && !list().canScrollVertically(1)
                    && !((SwipeRefreshLayout) activity.findViewById(R.id.swipe_refresh)).isRefreshing();
            rows[0] = count;
            return settled;
        });
        List<String> titles = new ArrayList<>();
        // rows[0] holds the count of the settling poll, so every loaded row is read.
        for (int position = 0; position < rows[0]; position++) {
            titles.add(title(list(), position));
        }
        return titles;
    }

    @Test
    public void personListPagesOpensSongsAndGoesBack() throws IOException {
        launchHome();
        activity.findViewById(R.id.action_singers).performClick();
        waitUntil(() -> top() instanceof PersonListFragment && list().isShown());
        // The whole paged list must match the singers' names in data order, so a lost or repeated
        // page fails the test.
        assertEquals(data("singers", "name"), titlesOnceScrolledToEnd());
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
    public void songsListPagesAndOpensASongWithAnAd() throws IOException {
        launchHome();
        activity.findViewById(R.id.action_songs).performClick();
        waitUntil(() -> top() instanceof SongsListFragment && list().isShown());
        // The first page holds 10 songs before any scrolling.
        assertEquals(10, list().getAdapter().getItemCount());
        assertEquals(data("songs", "title"), titlesOnceScrolledToEnd());
        row(list(), 0).performClick();
        idle(Duration.ofMillis(100));
        assertTrue(top() instanceof SongDetailFragment);
        assertEquals("Mazhameghangal", text(R.id.title));
        // The ad check reads Robolectric's captured log for the GoogleAd tag at debug level.
        assertTrue(ShadowLog.getLogsForTag("GoogleAd").stream().anyMatch(log -> log.type == Log.DEBUG && log.msg.equals("Ad was loaded.")));
        back();
        assertTrue(top() instanceof SongsListFragment);
        back();
        assertTrue(top() instanceof HomeFragment);
        // Back from the songs list must remove its fragment, not only hide it.
        assertFalse(activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof SongsListFragment));
    }
}
