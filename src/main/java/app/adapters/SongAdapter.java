/*
 * Binds a list of Song items to item_song rows showing title, year and cover image, and reports a
 * tapped song to the callback through SongClickListener. It has no paging hook, so the list
 * changes only through the constructor or the public field.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvorio.lyriclines.R;
import com.lanvorio.lyriclines.models.Song;
import com.lanvorio.lyriclines.utils.FontText;

import app.ViewIds;
import app.callbacks.TripleCallback;
import app.network.RetrofitClient;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;

public final class SongAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final TripleCallback callBack;

    public ArrayList<Song> songs;

    public SongAdapter(ArrayList<Song> data, TripleCallback callBack) {
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(callBack, "callBack");
        this.songs = data;
        this.callBack = callBack;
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
        // A null title clears the text instead of calling replace, and the entity &#xA0; is
        // removed rather than turned into a space.
        fontText.setText(titleText == null ? null : StringsKt.replace(titleText, "&#xA0;", "", false));
        ((FontText) holder.itemView.findViewById(ViewIds.year)).setText(this.songs.get(position).getYear());
        // The image path is joined directly to RetrofitClient.baseUrl with no separator added, so
        // the stored path must form the full URL with it; a failed load shows the lyrics icon.
        Glide.with(holder.itemView.getContext()).load(RetrofitClient.baseUrl + this.songs.get(position).getImage()).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.ic_lyrics).error(R.drawable.ic_lyrics).into((AppCompatImageView) holder.itemView.findViewById(ViewIds.image));
        // Each bind sets a new listener, so the row reports the song at its current position.
        holder.itemView.setOnClickListener(new SongClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_song, parent, false);
        return new SongViewHolder(v);
    }

    public final class SongViewHolder extends RecyclerView.ViewHolder {
        public SongViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
        }
    }
}
