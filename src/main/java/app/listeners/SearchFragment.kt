/*
 * Search screen. On creation it shows a loading animation, sets up a three-column grid of songs
 * and requests the most-searched list, passing itself as the target of the callback. Submitting a
 * query shows a progress dialog and sends a search request, whose results go to
 * SearchResultCallback. invoke is the TripleCallback handed to both the adapter and the network
 * callback: a Song opens its detail page and a list refills the grid. onPause and onResume toggle
 * the activity's fabs, so they stay hidden only while this screen is in front.
 */
package app.listeners

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.SearchView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.SongAdapter
import app.callbacks.TripleCallback
import app.ViewIds
import app.dialog.CountDialogFragment
import app.dialog.CountDialogFragment.LoadingType
import app.network.ApiService
import app.network.ItemsWithoutErrorCallback
import app.network.RetrofitClient
import app.network.SearchItemsCallback
import com.airbnb.lottie.LottieAnimationView
import com.lanvorio.lyriclines.MainActivity
import com.lanvorio.lyriclines.R
import com.lanvorio.lyriclines.fragments.SongDetailFragment
import com.lanvorio.lyriclines.models.RequestSearch
import com.lanvorio.lyriclines.models.ResponseItems
import com.lanvorio.lyriclines.models.Song
import retrofit2.Call
import retrofit2.Retrofit

class SearchFragment : Fragment(), TripleCallback {
    /**
     * Built in onViewCreated with an empty list. invoke later replaces its songs.
     */
    lateinit var songListAdapter: SongAdapter
    /**
     * Set in onCreateView, which runs before onViewCreated and before any listener here reads it.
     */
    lateinit var mActivity: MainActivity

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Fabs stay hidden on this screen. onPause shows them again.
        mActivity.setFabsVisible(false)
        requireView().findViewById<RecyclerView>(ViewIds.recycler_view).layoutManager =
            GridLayoutManager(activity, 3)
        // The adapter gets this fragment as its callback, so a tapped song reaches invoke.
        songListAdapter = SongAdapter(ArrayList(), this)
        requireView().findViewById<RecyclerView>(ViewIds.recycler_view).adapter = songListAdapter
        requireView().findViewById<AppCompatImageButton>(ViewIds.action_back)
            .setOnClickListener(BackClickListener(this))
        // The animation shows and the grid stays hidden until invoke gets a non-null item.
        requireView().findViewById<View>(ViewIds.animation_view).visibility = View.VISIBLE
        requireView().findViewById<View>(ViewIds.recycler_view).visibility = View.GONE
        requireView().findViewById<LottieAnimationView>(ViewIds.animation_view)
            .playAnimation()
        //fetchMostSearchedSongs
        // An empty Song is the request body for the most-searched list.
        val songToBeSearched = Song()
        // Unlike the dialog on the submit path, this one is not shown here. It is only passed to
        // the callback.
        val countDialogFragment: CountDialogFragment =
            CountDialogFragment.newInstance(LoadingType.PROGRESS, null, null, null)
        // If buildRetrofit returns null, no request is sent and the animation keeps playing.
        val retrofitClient: Retrofit? = RetrofitClient.buildRetrofit()
        val apiService = retrofitClient?.create(ApiService::class.java)
        val searchedSongListCall: Call<ResponseItems>? =
            apiService?.fetchMostSearchedSongs(songToBeSearched)
        searchedSongListCall?.enqueue(
            ItemsWithoutErrorCallback(
                countDialogFragment,
                this
            )
        )
        requireView().findViewById<SearchView>(ViewIds.search_view)
            .setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                // Each submit builds a new client and call. A null query still sends
                // RequestSearch(null).
                override fun onQueryTextSubmit(s: String?): Boolean {
                    val manager: FragmentManager = parentFragmentManager
                    val songToBeSearched = RequestSearch(s)
                    val searchResultCallback = SearchResultCallback(this@SearchFragment)
                    val countDialogFragment: CountDialogFragment =
                        CountDialogFragment.newInstance(LoadingType.PROGRESS, null, null, null)
                    // Shown with an empty tag before the request is queued.
                    countDialogFragment.show(manager, "")
                    val retrofitClient: Retrofit? = RetrofitClient.buildRetrofit()
                    val apiService = retrofitClient?.create(ApiService::class.java)
                    val searchedSongListCall: Call<ResponseItems>? =
                        apiService?.searchSongs(songToBeSearched)
                    searchedSongListCall?.enqueue(
                        SearchItemsCallback(
                            countDialogFragment,
                            searchResultCallback,
                            manager
                        )
                    )
                    // Returning true marks the submit as handled, so SearchView skips its default
                    // action.
                    return true
                }

                override fun onQueryTextChange(s: String?): Boolean {
                    // Typing does nothing. Only a submit searches.
                    return true
                }
            })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Throws if the host activity is not a MainActivity. onViewCreated depends on this being
        // set first.
        mActivity = activity as MainActivity
        return inflater.inflate(R.layout.fragment_search, container, false)
    }

    /**
     * A null item is ignored and the animation stays visible. A Song opens its detail with an
     * interstitial ad. Anything else must be an ArrayList of Song.
     */
    override fun invoke(item: Any?, key: Any?, extra: Any?) {
        if (item != null) {
            // Any non-null item, including a Song, swaps the animation for the grid.
            view?.findViewById<LottieAnimationView?>(ViewIds.animation_view)?.visibility =
                View.GONE
            view?.findViewById<RecyclerView?>(ViewIds.recycler_view)?.visibility =
                View.VISIBLE
            if (item is Song) {
                val args: Bundle = bundleOf("data" to item)
                val fragment = SongDetailFragment()
                fragment.arguments = args
                mActivity.replaceFragment(fragment, args)
                mActivity.showInterstitialAd()
            } else {
                // Replaces the whole list and redraws every cell.
                songListAdapter.songs = item as ArrayList<Song>
                songListAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Shows the fabs whenever this screen leaves the foreground, including when another fragment
     * replaces it.
     */
    override fun onPause() {
        super.onPause()
        mActivity.setFabsVisible(true)
    }

    override fun onResume() {
        super.onResume()
        // Hides the fabs again, which onPause showed, while this screen is still open.
        mActivity.setFabsVisible(false)
    }
}
