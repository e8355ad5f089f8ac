/*
 * Tests the two list adapters without a RecyclerView: rows are created and bound directly against
 * a bare FrameLayout parent. Three behaviours are checked: which bound position reports the
 * bottom, how addSongs merges a page that is already held, and how a reused holder is rebound.
 */
package com.lanvorio.lyriclines;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapters.PersonsAdapter;
import app.adapters.SongsAdapter;
import app.callbacks.TripleCallback;

import com.lanvorio.lyriclines.models.Person;
import com.lanvorio.lyriclines.models.Song;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {
    /**
     * Click handler that does nothing, since no test here clicks a row.
     */
    private static final TripleCallback IGNORE = (first, second, third) -> { };
    /**
     * Positions reported by both adapters of the first test, in the order they fire.
     */
    private final List<Integer> reached = new ArrayList<>();

    private static Song song(int i) {
        return new Song("s" + i, "Song " + i, "", "", "", "", "", "", "", "");
    }

    private static ArrayList<Song> songs(int from, int to) {
        ArrayList<Song> songs = new ArrayList<>();
        for (int i = from; i < to; i++) {
            songs.add(song(i));
        }
        return songs;
    }

    /**
     * Binds every position once, in order, each to a fresh holder of view type 0, so no holder is
     * ever recycled here.
     */
    private static void bindAll(RecyclerView.Adapter<RecyclerView.ViewHolder> adapter) {
        ViewGroup parent = new FrameLayout(RuntimeEnvironment.getApplication());
        for (int i = 0; i < adapter.getItemCount(); i++) {
            adapter.onBindViewHolder(adapter.onCreateViewHolder(parent, 0), i);
        }
    }

    @Test
    public void bottomIsReachedOnlyAtTheRowTwoThirdsDown() {
        ArrayList<Person> persons = new ArrayList<>();
        for (int i = 0; i < 30; i++) {
            persons.add(new Person("p" + i, "", "Person " + i));
        }
        PersonsAdapter personsAdapter = new PersonsAdapter(persons, IGNORE, "singers");
        personsAdapter.onBottomReachedListener = reached::add;
        bindAll(personsAdapter);
        SongsAdapter songsAdapter = new SongsAdapter(songs(0, 3), IGNORE);
        songsAdapter.onBottomReachedListener = reached::add;
        bindAll(songsAdapter);
        // Two rows never reach the bottom, so no listener is needed.
        bindAll(new SongsAdapter(songs(0, 2), IGNORE));
        // 30 persons report only position 20, and 3 songs only position 2, each once. The 2-song
        // adapter has no listener, so binding it without a NullPointerException shows that it
        // never reports.
        assertEquals(List.of(20, 2), reached);
    }

    @Test
    public void addSongsSkipsOnlyAPageAlreadyHeld() {
        SongsAdapter adapter = new SongsAdapter(songs(0, 3), IGNORE);
        List<String> inserted = new ArrayList<>();
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int start, int count) {
                inserted.add(start + "+" + count);
            }
        });
        // s1 and s2 are both held already, so the count stays 3 and no insert is announced.
        adapter.addSongs(songs(1, 3));
        assertEquals(3, adapter.getItemCount());
        // Songs s2 and s3 are not wholly held, so both are appended, the duplicate s2 included: 3
        // + 2 = 5, announced as one insert at 3 of count 2.
        adapter.addSongs(songs(2, 4));
        assertEquals(5, adapter.getItemCount());
        assertEquals(List.of("3+2"), inserted);
    }

    @Test
    public void aRecycledRowShowsNoMusicForASongWithout() {
        ArrayList<Song> songs = new ArrayList<>(List.of(new Song("s1", "One", "", "Composer", "", "", "", "", "", ""),
                new Song("s2", "Two", "", null, "", "", "", "", "", "")));
        SongsAdapter adapter = new SongsAdapter(songs, IGNORE);
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        // The same holder is bound twice; the second song's music is null, so the row must clear
        // "Music: Composer" rather than keep it.
        adapter.onBindViewHolder(holder, 0);
        assertEquals("Music: Composer", ((TextView) holder.itemView.findViewById(R.id.music)).getText().toString());
        adapter.onBindViewHolder(holder, 1);
        assertEquals("", ((TextView) holder.itemView.findViewById(R.id.music)).getText().toString());
    }
}
