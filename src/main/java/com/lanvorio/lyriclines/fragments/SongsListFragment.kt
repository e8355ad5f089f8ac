/*
 * Shows a list of songs in one of three modes chosen from its arguments: a person's songs fetched
 * from the server, search results passed in ready-made, or a general songs list. fetchSongs fills
 * the shared requestItems and enqueues fetchItems. Its success callback hides the loading
 * animation, stops the activity's swipe refresh and passes the songs to the adapter. The fragment
 * is also the adapter's item-click callback and its bottom-reached listener: a click opens
 * SongDetailFragment, and reaching the bottom records the current count and fetches again.
 */
package com.lanvorio.lyriclines.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.airbnb.lottie.LottieAnimationView
import com.lanvorio.lyriclines.MainActivity
import com.lanvorio.lyriclines.R
import com.lanvorio.lyriclines.models.Person
import com.lanvorio.lyriclines.models.RequestItems
import com.lanvorio.lyriclines.models.ResponseItems
import com.lanvorio.lyriclines.models.Song
import com.lanvorio.lyriclines.utils.FontText
import app.adapters.SongsAdapter
import app.callbacks.IntCallback
import app.callbacks.TripleCallback
import app.dialog.CountDialogFragment
import app.network.ApiService
import app.network.ItemsResponseCallback
import app.network.RetrofitClient

class SongsListFragment : Fragment(), TripleCallback, IntCallback {

    /**
     * Reused across every fetch, so the type, id and person type set by one call persist into the
     * next.
     */
    var requestItems = RequestItems()
    var person: Person? = Person()
    var type: String? = ""
    var personType: String? = null
    /**
     * Set in onViewCreated; a bottom-reached call before then would throw.
     */
    lateinit var songsListAdapter: SongsAdapter
    var songs: ArrayList<Song>? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_songs_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val activity = requireActivity()
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Falls back to a new View when nothing has focus, so there is always a view to read a
        // window token from.
        imm.hideSoftInputFromWindow((activity.currentFocus ?: View(activity)).windowToken, 0)

        person = arguments?.getParcelable("data")
        songs = arguments?.getParcelableArrayList("songs")
        personType = arguments?.getString("person_type")
        type = arguments?.getString("type")

        // The animation plays and the list stays hidden until songs arrive or are supplied.
        view.findViewById<LottieAnimationView>(R.id.animation_view)?.playAnimation()
        view.findViewById<RecyclerView>(R.id.recycler_view)?.visibility = View.GONE
        view.findViewById<RecyclerView>(R.id.recycler_view).layoutManager = LinearLayoutManager(activity)
        // The adapter starts empty, with this fragment as its click callback and its
        // bottom-reached listener.
        songsListAdapter = SongsAdapter(arrayListOf(), this)
        songsListAdapter.onBottomReachedListener = this
        view.findViewById<RecyclerView>(R.id.recycler_view).adapter = songsListAdapter

        if (person != null) {
            val names = person?.name
            view.findViewById<FontText>(R.id.title).text = "${names}'s Songs"
        } else if (person == null && songs != null) {
            view.findViewById<FontText>(R.id.title).text = getString(R.string.search_results)
            songsListAdapter.addSongs(songs!!)
            view.findViewById<LottieAnimationView>(R.id.animation_view)?.visibility = View.GONE
            view.findViewById<RecyclerView>(R.id.recycler_view)?.visibility = View.VISIBLE
        } else {
            view.findViewById<FontText>(R.id.title).text = getString(R.string.songs)
        }

        view.findViewById<AppCompatImageButton>(R.id.action_back).setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        // Fetches only for type "songs" or a person without a supplied list; e.g. person null,
        // songs set, type null gives no fetch.
        if (type == "songs" || (songs == null && person != null)) {
            fetchSongs()
        }
    }

    fun fetchSongs() {
        // Reset on every call, then switched back to "album_songs" below while personType is still
        // "albums".
        requestItems.setType("songs")

        person?.let {
            requestItems.set_id(it._id)
            // Throws NullPointerException if a person was given without a "person_type" argument.
            requestItems.setPerson_type(personType!!)

            // For albums, the request is keyed by the album's name instead of its _id.
            if (personType == "albums") {
                requestItems.setType("album_songs")
                requestItems.set_id(it.name)
            }
        }

        val successCallback: TripleCallback = object : TripleCallback {
            override fun invoke(response: Any?, key: Any?, extra: Any?) {
                response?.let {
                    // A reply can arrive after the fragment is detached, and requireActivity would
                    // then throw.
                    if (isAdded) {
                        view?.findViewById<LottieAnimationView>(R.id.animation_view)?.visibility = View.GONE
                        view?.findViewById<RecyclerView>(R.id.recycler_view)?.visibility = View.VISIBLE
                        (requireActivity() as MainActivity).findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).isRefreshing = false

                        // The cast assumes the callback always delivers a ResponseItems.
                        songsListAdapter.addSongs((response as ResponseItems).songs)
                    }
                }
            }
        }

        val countDialogFragment =
            CountDialogFragment.newInstance(CountDialogFragment.LoadingType.PROGRESS, null, null, null)
        val retrofit = RetrofitClient.buildRetrofit()
        retrofit?.create(ApiService::class.java)?.fetchItems(requestItems)
            ?.enqueue(ItemsResponseCallback(countDialogFragment, successCallback, parentFragmentManager))
    }

    /**
     * Called when the list's bottom is reached. The count of songs already held is stored as
     * requestItems.size before fetching the page that follows them, under the same guard as
     * onViewCreated.
     */
    override fun invoke(position: Int) {
        // E.g. with 20 songs already held, the next request carries size 20.
        requestItems.setSize(songsListAdapter.songs.size)

        // Applies the same test as onViewCreated, so supplied search results never page; the
        // success callback turns the refresh indicator back off.
        if (type == "songs" || (person != null && songs == null)) {
            (requireActivity() as MainActivity).findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).isRefreshing = true
            fetchSongs()
        }
    }

    /**
     * On item click, item is the song, which is handed to SongDetailFragment as "data".
     */
    override fun invoke(item: Any?, key: Any?, extra: Any?) {
        // item = the song data
        val songDetailFragment = SongDetailFragment()
        // bundleOf throws for unsupported value types, and SongDetailFragment reads this value as
        // a Parcelable.
        songDetailFragment.arguments = bundleOf(
            "data" to item
        )

        // Adds on top of this list rather than replacing it, and puts the change on the back
        // stack, so Back returns here.
        parentFragmentManager.commit {
            addToBackStack(null)
            add(R.id.container, songDetailFragment, null)
        }
        (requireActivity() as MainActivity).showInterstitialAd()
    }
}
