/*
 * Copies each nested-scroll change into the home fragment, storing only the new scrollX and
 * scrollY. The old offsets are ignored, so the fragment keeps just the latest position.
 */
package app.listeners;

import androidx.core.widget.NestedScrollView;

import com.lanvorio.lyriclines.fragments.HomeFragment;

public final class HomeScrollListener implements NestedScrollView.OnScrollChangeListener {
    public final HomeFragment fragment;

    public HomeScrollListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        fragment.setScrollX(scrollX);
        fragment.setScrollY(scrollY);
    }
}
