/*
 * Robolectric tests of the song screen: its labelled fields, the lyrics tabs, the view count it
 * sends, the error shown when that count is refused, and sharing. openFirstSong() opens the first
 * new release from home, and lyricsPage() selects a tab and reads the lyrics text from the
 * matching pager child. The view-count test queries the API server directly with java.net.http to
 * see the count the screen left behind.
 */
package com.lanvorio.lyriclines;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.dialog.CountDialogFragment;

import com.google.android.material.tabs.TabLayout;
import com.lanvorio.lyriclines.fragments.HomeFragment;
import com.lanvorio.lyriclines.fragments.SongDetailFragment;
import com.lanvorio.lyriclines.models.Song;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.time.Duration;

import org.junit.Test;

public class SongDetailTest extends AppHarness {
    private void openFirstSong() {
        launchHome();
        row(activity.findViewById(R.id.rv_new_releases), 0).performClick();
        waitUntil(() -> top() instanceof SongDetailFragment);
    }

    private String lyricsPage(int tab) {
        ((TabLayout) find(R.id.tab_layout)).getTabAt(tab).select();
        // Idles so the tab selection reaches the ViewPager.
        idle(Duration.ofMillis(100));
        ViewPager pager = find(R.id.view_pager);
        // Reads the pager child at the tab's index, so both lyrics pages must be created and kept
        // in tab order.
        return ((TextView) pager.getChildAt(tab).findViewById(R.id.lyrics)).getText().toString();
    }

    @Test
    public void songScreenShowsTheSongAndCountsOneView() throws Exception {
        openFirstSong();
        assertEquals("Poovaadi", text(R.id.title));
        // Each field is shown behind its label prefix.
        assertEquals("Album: Monsoon Notes", text(R.id.album));
        assertEquals("Music: Sreejith Kumar", text(R.id.music));
        assertEquals("Lyrics: Devika Nair", text(R.id.lyrics));
        assertEquals("Singer(s) : Anjali Das", text(R.id.singers));
        TabLayout tabs = find(R.id.tab_layout);
        // Malayalam is the first tab and English the second.
        assertEquals("Malayalam", tabs.getTabAt(0).getText());
        assertEquals("English", tabs.getTabAt(1).getText());
        assertTrue(lyricsPage(0).startsWith("മഴയ്ക്കു ശേഷം പൂവാടി"));
        assertTrue(lyricsPage(1).startsWith("A garden after rain"));
        // The song screen counted one view, so this one is the second.
        HttpResponse<String> count = HttpClient.newHttpClient().send(
                HttpRequest.newBuilder(URI.create("http://127.0.0.1:" + api.port() + "/init-search-count"))
                        .POST(HttpRequest.BodyPublishers.ofString("{\"_id\":\"song-09\"}")).build(),
                HttpResponse.BodyHandlers.ofString());
        assertEquals("{\"status\":true,\"search_count\":2}", count.body());
    }

    @Test
    public void refusedCountShowsTheErrorDialog() {
        launchHome();
        Bundle arguments = new Bundle();
        // A song whose id the server does not know, passed under the data key as the screen's
        // arguments.
        arguments.putParcelable("data", new Song("unknown", "Lost", "", "", "", "", "", "", "", ""));
        // replaceFragment puts the screen up directly, without tapping a row.
        activity.replaceFragment(new SongDetailFragment(), arguments);
        waitUntil(() -> activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof CountDialogFragment));
        CountDialogFragment dialog = (CountDialogFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CountDialogFragment).findFirst().get();
        // The refused count ends in the generic error dialog, read from its title view.
        assertEquals("Something went wrong!", ((TextView) dialog.requireView().findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void shareSendsTheSongAndBackCloses() {
        openFirstSong();
        find(R.id.action_float).performClick();
        // Robolectric records the started intent instead of launching it, so the chooser can be
        // inspected.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared text starts with the title, a blank line, then the album and music lines.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Poovaadi\n\nAlbum: Monsoon Notes\nMusic: Sreejith Kumar"));
        back();
        assertTrue(top() instanceof HomeFragment);
    }
}
