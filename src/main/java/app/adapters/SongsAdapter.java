/*
 * Binds an appendable list of Song items to item_songs rows showing title, album, lyricist, music
 * and singers, each with the &#xA0; entity removed, plus a cover image. addSongs appends a page
 * and notifies just the inserted range. Binding a row two-thirds down the list calls
 * onBottomReachedListener, so the owner can fetch the next page and feed it back through addSongs.
 * Clicks go to the callback through SongsClickListener.
 */
package app.adapters;

import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvorio.lyriclines.R;
import com.lanvorio.lyriclines.models.Song;
import com.lanvorio.lyriclines.utils.FontText;

import app.ViewIds;
import app.callbacks.IntCallback;
import app.callbacks.TripleCallback;
import app.network.RetrofitClient;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;

public final class SongsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final TripleCallback callBack;
    public IntCallback onBottomReachedListener;
    public ArrayList<Song> songs;

    public SongsAdapter(ArrayList<Song> data, TripleCallback callBack) {
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(callBack, "callBack");
        this.songs = data;
        this.callBack = callBack;
    }

    /**
     * The whole batch is skipped only when every song in it is already present by equals; if even
     * one is new, all of them are appended, including those already listed. An empty batch is
     * always contained, so it changes nothing and sends no notification.
     */
    public final void addSongs(ArrayList<Song> songs) {
        Intrinsics.checkNotNullParameter(songs, "data");
        // size is taken before the append, so the list hears of the rows added after it, and only
        // when a batch was added.
        int size = this.songs.size();
        if (!this.songs.containsAll(songs)) {
            this.songs.addAll(songs);
            int size1 = songs.size();
            // Example: with 20 existing songs and 10 new ones, this reports insertion of positions
            // 20 through 29.
            notifyItemRangeInserted(size, size1);
        }
    }

    @Override
    public int getItemCount() {
        return this.songs.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        FontText fontText = (FontText) holder.itemView.findViewById(ViewIds.title);
        String titleText = this.songs.get(position).getTitle();
        fontText.setText(titleText == null ? null : StringsKt.replace(titleText, "&#xA0;", "", false));
        FontText albumText = (FontText) holder.itemView.findViewById(ViewIds.album);
        String albumName = this.songs.get(position).getAlbum();
        albumText.setText("Album: " + (albumName == null ? null : StringsKt.replace(albumName, "&#xA0;", "", false)));
        FontText lyricsText = (FontText) holder.itemView.findViewById(ViewIds.lyrics);
        String lyricist = this.songs.get(position).getLyrics();
        lyricsText.setText("Lyrics: " + (lyricist == null ? null : StringsKt.replace(lyricist, "&#xA0;", "", false)));
        // A song with no music leaves the line empty, not a recycled row's.
        ((FontText) holder.itemView.findViewById(ViewIds.music)).setText(null);
        // From Android N the two-argument fromHtml is used with a flags value, while older
        // versions have only the one-argument form; either way, HTML in the music field is
        // rendered as styled text after the label.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            String musicSource = this.songs.get(position).getMusic();
            if (musicSource != null) {
                ((FontText) holder.itemView.findViewById(ViewIds.music)).setText("Music: " + Html.fromHtml(StringsKt.replace(musicSource, "&#xA0;", "", false), 8192));
            }
        } else {
            FontText musicText = (FontText) holder.itemView.findViewById(ViewIds.music);
            String musicSource = this.songs.get(position).getMusic();
            // Html.fromHtml cannot parse a null source
            if (musicSource != null) {
                musicText.setText("Music: " + Html.fromHtml(StringsKt.replace(musicSource, "&#xA0;", "", false)));
            }
        }
        FontText singersText = (FontText) holder.itemView.findViewById(ViewIds.singers);
        String singers = this.songs.get(position).getSingers();
        singersText.setText("Singers: " + (singers == null ? null : StringsKt.replace(singers, "&#xA0;", "", false)));
        // Here a slash is put between RetrofitClient.baseUrl and the image path.
        Glide.with(holder.itemView.getContext()).load(RetrofitClient.baseUrl + '/' + this.songs.get(position).getImage()).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.ic_lyrics).error(R.drawable.ic_lyrics).into((AppCompatImageView) holder.itemView.findViewById(ViewIds.image));
        // The listener captures this position; after addSongs, earlier rows keep valid positions
        // because items are only appended.
        holder.itemView.setOnClickListener(new SongsClickListener(this, position));
        // Uses the same threshold as the persons list: with 30 songs the target is 30 - 10 = 20,
        // so binding row 20 requests more. Lists of 1 or 2 songs never reach it, and the row can
        // fire again each time it is rebound.
        if (position == this.songs.size() - (this.songs.size() / 3)) {
            IntCallback callback = this.onBottomReachedListener;
            // Binding the threshold row throws when no listener was assigned.
            if (callback == null) {
                Intrinsics.throwUninitializedPropertyAccessException("onBottomReachedListener");
                throw null;
            }
            callback.invoke(position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_songs, parent, false);
        return new SongsViewHolder(v);
    }

    public final class SongsViewHolder extends RecyclerView.ViewHolder {
        public SongsViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
        }
    }
}
