/*
 * Supplies a two-page pager for one Song: each page is a new LyricsFragment that receives one
 * language's lyrics as the string argument "data", and getPageTitle labels the tabs to match.
 * FragmentStatePagerAdapter calls getItem whenever a page needs a fragment, and the
 * resume-only-current behaviour keeps every page but the visible one out of the resumed state.
 */
package app.adapters;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.listeners.LyricsFragment;

import com.lanvorio.lyriclines.models.Song;

import kotlin.jvm.internal.Intrinsics;

public final class LanguagePagerAdapter extends FragmentStatePagerAdapter {
    public final Song song;

    public LanguagePagerAdapter(FragmentManager fragmentManager, Song song) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        // A null manager or song throws here, after the superclass constructor has already run.
        Intrinsics.checkNotNullParameter(fragmentManager, "parentFragmentManager");
        Intrinsics.checkNotNullParameter(song, "data");
        this.song = song;
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public Fragment getItem(int position) {
        // Page 0 shows the Malayalam lyrics, any other page the English, as getPageTitle names them.
        Bundle arguments = new Bundle();
        arguments.putString("data", position == 0 ? this.song.getLyricsMalayalam() : this.song.getLyricsEnglish());
        Fragment fragment = new LyricsFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return position == 0 ? "Malayalam" : "English";
    }
}
