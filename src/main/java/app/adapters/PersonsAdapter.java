/*
 * Binds a growing list of Person items to item_persons rows, showing the name without &#xA0;
 * entities and a Glide-loaded image, and forwards clicks through PersonsClickListener. While
 * binding, it also signals through onBottomReachedListener when the list nears its end, so the
 * owner can load more. That listener must be set before such a row binds. Unlike PersonAdapter,
 * type is not checked for null and clicks do not pass it on.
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
import app.callbacks.IntCallback;
import app.callbacks.TripleCallback;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;

public final class PersonsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final TripleCallback callBack;
    public final String type;

    public IntCallback onBottomReachedListener;
    public ArrayList<Person> persons;

    public PersonsAdapter(ArrayList<Person> data, TripleCallback callBack, String type) {
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(callBack, "callBack");
        this.persons = data;
        this.callBack = callBack;
        this.type = type;
    }

    @Override
    public int getItemCount() {
        return this.persons.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        ((FontText) holder.itemView.findViewById(ViewIds.title)).setText(StringsKt.replace(this.persons.get(position).getName(), "&#xA0;", "", false));
        // A null type compares unequal here, so it gets the user icon like any other value except
        // "albums".
        if (Intrinsics.areEqual(this.type, "albums")) {
            Glide.with(holder.itemView.getContext()).load(this.persons.get(position).getImageUrl()).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.ic_lyrics).error(R.drawable.ic_lyrics).into((AppCompatImageView) holder.itemView.findViewById(ViewIds.person_image));
        } else {
            Glide.with(holder.itemView.getContext()).load(this.persons.get(position).getImageUrl()).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.ic_user).error(R.drawable.ic_user).into((AppCompatImageView) holder.itemView.findViewById(ViewIds.person_image));
        }
        holder.itemView.setOnClickListener(new PersonsClickListener(this, position));
        // Fires when the row two-thirds down the list binds: with 9 persons the target is 9 - 3 =
        // 6, and with 3 it is 3 - 1 = 2, the last row. With 1 or 2 persons the target equals the
        // size, so it never fires, and with 0 nothing binds.
        if (position == this.persons.size() - (this.persons.size() / 3)) {
            IntCallback intCallback = this.onBottomReachedListener;
            // An unset listener makes this bind throw instead of skipping the callback.
            if (intCallback == null) {
                Intrinsics.throwUninitializedPropertyAccessException("onBottomReachedListener");
                throw null;
            }
            intCallback.invoke(position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_persons, parent, false);
        return new PersonsViewHolder(v);
    }

    public final class PersonsViewHolder extends RecyclerView.ViewHolder {
        public PersonsViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
        }
    }
}
