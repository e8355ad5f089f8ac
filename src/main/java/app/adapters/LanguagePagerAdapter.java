package app.adapters;

import android.annotation.SuppressLint;

import androidx.fragment.app.FragmentManager;

import c.o.d.b0;

import com.lanvorio.lyriclines.models.Song;

@SuppressLint("WrongConstant")
public final class LanguagePagerAdapter extends b0 {
    public final Song song;

    public LanguagePagerAdapter(FragmentManager fragmentManager, Song song) {
        super(fragmentManager, 1);
        g.s.b.d_2.e(fragmentManager, "parentFragmentManager");
        g.s.b.d_2.e(song, "data");
        this.song = song;
    }

    @Override
    public int getCount() {
        // There are always two pages. getPageTitle maps position 0 to Malayalam and any other
        // position to English, so change both together.
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return position == 0 ? "Malayalam" : "English";
    }
}
