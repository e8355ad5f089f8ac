/*
 * Robolectric tests of the home screen, each starting the app through the harness's launch helpers
 * against the local API server and then reading views, adapters and the top fragment. The expected
 * counts and titles are what the server's data yields, so they move with that data. One test
 * instead points the app at a path the server does not serve and then stops the server, to reach
 * the fallback view.
 */
package com.lanvorio.lyriclines;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.listeners.HomeRefreshTask;
import app.network.RetrofitClient;

import com.lanvorio.lyriclines.fragments.HomeFragment;
import com.lanvorio.lyriclines.fragments.PersonListFragment;
import com.lanvorio.lyriclines.fragments.SongDetailFragment;
import com.lanvorio.lyriclines.fragments.SongsListFragment;
import com.lanvorio.lyriclines.models.ResponseMasterData;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Test;

public class HomeTest extends AppHarness {
    /**
     * Item count of the RecyclerView with this id in the activity; a missing view or an unset
     * adapter ends in a NullPointerException, and a view of another type in a ClassCastException.
     */
    private int count(int id) {
        return ((RecyclerView) activity.findViewById(id)).getAdapter().getItemCount();
    }

    @Test
    public void startFillsTheFiveGridsAndShowsTheHint() {
        launchHome();
        assertTrue(top() instanceof HomeFragment);
        assertEquals(14, count(R.id.rv_new_releases));
        assertEquals("Poovaadi", title(activity.findViewById(R.id.rv_new_releases), 0));
        assertEquals(4, count(R.id.rv_albums));
        assertEquals(12, count(R.id.rv_singers));
        assertEquals(3, count(R.id.rv_lyricists));
        assertEquals(3, count(R.id.rv_musicians));
        assertTrue(activity.findViewById(R.id.app_name).isShown());
        // Once the grids are filled the loading animation is hidden, while the hint is polled with
        // waitUntil rather than asserted at once.
        assertFalse(activity.findViewById(R.id.animation_view).isShown());
        assertTrue(activity.findViewById(R.id.actionSearch).isShown());
        assertTrue(activity.findViewById(R.id.rateUs).isShown());
        assertTrue(activity.findViewById(R.id.adView).isShown());
        waitUntil(() -> texts(activity.getWindow().getDecorView()).contains("Swipe down to refresh the lyrics"));
    }

    @Test
    public void anErrorStatusOrTheServerDownShowsTheFallbackView() {
        // A path that the server does not serve answers 404 with no body.
        System.setProperty("lyriclines.api.url", "http://127.0.0.1:" + api.port() + "/missing/");
        // The shared static client is cleared so the launch below is expected to pick up the URL
        // set just above.
        RetrofitClient.client = null;
        // The first pass meets the 404 of the running server; api.stop() then makes the second
        // pass meet a server that no longer answers, and both passes must end on the same
        // fallback, with content gone and the animation and the something view visible.
        for (int i = 0; i < 2; i++) {
            launch();
            waitUntil(() -> activity.findViewById(R.id.something).isShown());
            assertEquals(View.GONE, activity.findViewById(R.id.content).getVisibility());
            assertEquals(View.VISIBLE, activity.findViewById(R.id.animation_view).getVisibility());
            api.stop();
        }
    }

    @Test
    public void recreatingKeepsOneHomeAndDropsALateResultForAGoneView() {
        launchHome();
        // recreate() destroys and rebuilds the activity, so the field must be reread from the
        // controller or later lookups would search the old activity.
        controller.recreate();
        activity = controller.get();
        waitUntil(() -> activity.findViewById(R.id.content).isShown());
        // Exactly one HomeFragment after recreation: the restored one must not be joined by a
        // second.
        assertEquals(1, activity.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof HomeFragment).count());
        // A task for a HomeFragment that was never attached, with an empty response and a no-op
        // callback; the test passes as long as run() returns without throwing.
        new HomeRefreshTask(new HomeFragment(), new ResponseMasterData(), (first, second, third) -> { }).run();
    }

    @Test
    public void pullToRefreshFetchesAgainWithoutTheHint() throws Exception {
        launchHome();
        idle(Duration.ofSeconds(6));
        // The listener that the home screen registered, as a finished pull calls it.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        // mListener is a private field of androidx SwipeRefreshLayout; reading it by reflection
        // lets the test call onRefresh directly instead of simulating a drag, and ties the test to
        // that field name.
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(activity.findViewById(R.id.action_swipe_refresh))).onRefresh();
        // Right after onRefresh the loading animation is already visible; the content is then
        // awaited and must again hold the same 14 new releases.
        assertTrue(activity.findViewById(R.id.animation_view).isShown());
        waitUntil(() -> activity.findViewById(R.id.content).isShown());
        assertEquals(14, count(R.id.rv_new_releases));
        assertFalse(texts(activity.getWindow().getDecorView()).contains("Swipe down to refresh the lyrics"));
    }

    @Test
    public void tappingASongOpensTheSongScreen() {
        launchHome();
        // Row 1 rather than row 0, so the title check proves the tapped row opened and not simply
        // the first.
        row(activity.findViewById(R.id.rv_new_releases), 1).performClick();
        // A fixed 100 ms idle instead of waitUntil: the song screen is expected to be on top by
        // then.
        idle(Duration.ofMillis(100));
        assertTrue(top() instanceof SongDetailFragment);
        assertEquals("Thaarakam", text(R.id.title));
    }

    @Test
    public void tappingAPersonOpensTheirSongs() {
        launchHome();
        // Parallel arrays: index i gives the heading and song count expected after tapping the
        // first card of grid i, e.g. the albums grid gives "Monsoon Notes's Songs" with 4 songs;
        // the heading appends 's Songs even after a trailing s.
        int[] grids = {R.id.rv_albums, R.id.rv_singers, R.id.rv_lyricists, R.id.rv_musicians};
        String[] titles = {"Monsoon Notes's Songs", "Meera Pillai's Songs", "Devika Nair's Songs", "Arun Menon's Songs"};
        int[] songs = {4, 5, 5, 5};
        for (int i = 0; i < grids.length; i++) {
            row(activity.findViewById(grids[i]), 0).performClick();
            waitUntil(() -> top() instanceof SongsListFragment && find(R.id.recycler_view).isShown());
            assertEquals(titles[i], text(R.id.title));
            assertEquals(songs[i], ((RecyclerView) find(R.id.recycler_view)).getAdapter().getItemCount());
            // back() must land on home each time so the next grid is found in the home layout.
            back();
            assertTrue(top() instanceof HomeFragment);
        }
    }

    @Test
    public void moreButtonsOpenTheListsAndAllSongs() {
        launchHome();
        int[] buttons = {R.id.action_singers, R.id.action_lyricists, R.id.action_musicians, R.id.action_albums};
        String[] titles = {"Singers", "Lyricists", "Musicians", "Albums"};
        int[] sizes = {12, 3, 3, 4};
        for (int i = 0; i < buttons.length; i++) {
            activity.findViewById(buttons[i]).performClick();
            // Copied into a local because the lambda below can capture only an effectively final
            // value, which the loop index is not.
            int size = sizes[i];
            // The singers come in two pages.
            waitUntil(() -> top() instanceof PersonListFragment && find(R.id.recycler_view).isShown()
                    && ((RecyclerView) find(R.id.recycler_view)).getAdapter().getItemCount() >= size);
            assertEquals(titles[i], text(R.id.title));
            // The count must then equal the size, not exceed it, so an extra page would fail the
            // test.
            assertEquals(size, ((RecyclerView) find(R.id.recycler_view)).getAdapter().getItemCount());
            // Pops straight back to home so the next button is found in the home layout.
            activity.getSupportFragmentManager().popBackStackImmediate();
        }
        // The songs button opens a SongsListFragment, not a PersonListFragment, titled Songs and
        // led by the first song of the data.
        activity.findViewById(R.id.action_songs).performClick();
        waitUntil(() -> top() instanceof SongsListFragment && find(R.id.recycler_view).isShown());
        assertEquals("Songs", text(R.id.title));
        assertEquals("Mazhameghangal", title(find(R.id.recycler_view), 0));
    }
}
