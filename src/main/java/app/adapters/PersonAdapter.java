/*
 * Binds a list of Person items to rows inflated from item_person. Each row shows the name with the
 * HTML entity &#xA0; stripped and an image loaded by Glide, and a click hands the tapped person
 * and the adapter's type string to the callback through PersonClickListener. The list and type are
 * public and shared with that listener, which reads them when the row is clicked rather than when
 * it is bound.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvorio.lyriclines.R;
import com.lanvorio.lyriclines.models.Person;
import com.lanvorio.lyriclines.utils.FontText;

import app.ViewIds;
import app.callbacks.TripleCallback;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;

public final class PersonAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final TripleCallback callBack;
    public String type;
    public ArrayList<Person> persons;

    public PersonAdapter(ArrayList<Person> data, TripleCallback callBack, String type) {
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(callBack, "callBack");
        Intrinsics.checkNotNullParameter(type, "type");
        this.persons = data;
        this.callBack = callBack;
        this.type = type;
    }

    /**
     * Replaces the backing list but does not notify the RecyclerView, so rows already shown keep
     * their old bindings until a notify call follows, while click listeners bound earlier will
     * index into the new list.
     */
    public final void setPersons(ArrayList<Person> arrayList) {
        Intrinsics.checkNotNullParameter(arrayList, "<set-?>");
        this.persons = arrayList;
    }

    @Override
    public int getItemCount() {
        return this.persons.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        ((FontText) holder.itemView.findViewById(ViewIds.title)).setText(StringsKt.replace(this.persons.get(position).getName(), "&#xA0;", "", false));
        // Only the exact type "albums" uses the lyrics icon as placeholder and error image, and
        // any other type falls back to the user icon; DiskCacheStrategy.ALL keeps both the source
        // and the resized image on disk.
        if (Intrinsics.areEqual(this.type, "albums")) {
            Glide.with(holder.itemView.getContext()).load(this.persons.get(position).getImageUrl()).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.ic_lyrics).error(R.drawable.ic_lyrics).into((AppCompatImageView) holder.itemView.findViewById(ViewIds.person_image));
        } else {
            Glide.with(holder.itemView.getContext()).load(this.persons.get(position).getImageUrl()).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.ic_user).error(R.drawable.ic_user).into((AppCompatImageView) holder.itemView.findViewById(ViewIds.person_image));
        }
        // A fresh listener per bind captures this position, replacing the one left by the row's
        // previous binding.
        holder.itemView.setOnClickListener(new PersonClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_person, parent, false);
        return new PersonViewHolder(v);
    }

    public final class PersonViewHolder extends RecyclerView.ViewHolder {
        public PersonViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
        }
    }
}
