package app.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lanvorio.lyriclines.fragments.HomeFragment;

/**
 * Swipe-to-refresh handler for the home screen; every pull calls fetchMasterData() on the
 * fragment it was built with.
 */
public final class HomeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final HomeFragment fragment;

    public HomeRefreshListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final void onRefresh() {
        fragment.fetchMasterData();
    }
}
