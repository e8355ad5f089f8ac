/*
 * Applies a fetched master-data result to HomeFragment's views when run. On the first run it shows
 * a swipe-to-refresh hint and marks the fragment loaded. A non-null result is stored on the
 * fragment, fills its adapters, stops the refresh spinner and reveals the content in place of the
 * animation. A null result hides the content and shows the animation and the something view.
 */
package app.listeners

import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ViewIds
import app.callbacks.TripleCallback
import com.lanvorio.lyriclines.MainActivity
import com.lanvorio.lyriclines.fragments.HomeFragment
import com.lanvorio.lyriclines.models.ResponseMasterData
import com.google.android.material.snackbar.Snackbar

class HomeRefreshTask(
    private val homeFragment: HomeFragment,
    private val responseObj: Any?,
    private val refreshCallback: TripleCallback
) : Runnable {


    override fun run() {
        // isLoaded is set even when the view is null, so a later run skips the hint unless
        // isLoaded is reset.
        if (!homeFragment.isLoaded) {
            homeFragment.view?.let {
                //Show info snack bar for refresh
                Snackbar.make(it, "Swipe down to refresh the lyrics", 4000).show()
            }
            homeFragment.isLoaded = true
        }
        // Nothing is left to fill once the fragment's view is destroyed.
        if (homeFragment.view == null) return
        //data change --- refresh
        when {
            // A non-null responseObj must be a ResponseMasterData, or the cast throws.
            responseObj != null -> {
                (homeFragment.activity as MainActivity).setFabsVisible(true) //show the fabs
                homeFragment.view!!.findViewById<SwipeRefreshLayout>(ViewIds.action_swipe_refresh).isRefreshing =
                    false
                // This is stored before populateAdapters is called.
                homeFragment.responseMasterData = responseObj as ResponseMasterData
                homeFragment.populateAdapters()
                homeFragment.view!!.findViewById<View>(ViewIds.something).visibility =
                    View.GONE
                homeFragment.view!!.findViewById<View>(ViewIds.app_name).visibility =
                    View.VISIBLE
                homeFragment.view!!.findViewById<View>(ViewIds.content).visibility =
                    View.VISIBLE
                homeFragment.view!!.findViewById<View>(ViewIds.animation_view).visibility =
                    View.GONE
            }
            else -> {
                // On a null result the refresh spinner is not stopped here.
                homeFragment.view!!.findViewById<View>(ViewIds.content).visibility =
                    View.GONE
                homeFragment.view!!.findViewById<View>(ViewIds.animation_view).visibility =
                    View.VISIBLE
                homeFragment.view!!.findViewById<View>(ViewIds.something).visibility =
                    View.VISIBLE
            }
        }
    }
}
