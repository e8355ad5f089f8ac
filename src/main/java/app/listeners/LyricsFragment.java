/*
 * Fragment that inflates the lyrics layout and puts the text from its arguments into the layout's
 * FontText view.
 */
package app.listeners;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.ViewIds;

import com.lanvorio.lyriclines.utils.FontText;

import kotlin.jvm.internal.Intrinsics;

public final class LyricsFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return layoutInflater.inflate(com.lanvorio.lyriclines.R.layout.fragment_lyrics, viewGroup, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        View rootView = this.getView();
        // Looks the view up through getView(), which here is the same root the view parameter
        // holds. The layout must contain a FontText with this id, or textView is null.
        TextView textView = (FontText) (rootView == null ? null : rootView.findViewById(ViewIds.lyrics));
        // The lyrics text is passed in the fragment arguments under "data"
        Bundle arguments = this.getArguments();
        // With no arguments or no "data" key, setText gets null, and TextView shows that as empty
        // text.
        textView.setText(arguments == null ? null : arguments.getString("data"));
    }
}
