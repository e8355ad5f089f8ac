package com.lanvorio.lyriclines.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.adapters.PersonAdapter
import app.adapters.SongAdapter
import app.callbacks.TripleCallback
import app.dialog.CountDialogFragment
import app.listeners.AlbumsClickListener
import app.listeners.HomeRefreshListener
import app.listeners.HomeRefreshTask
import app.listeners.HomeScrollListener
import app.listeners.LyricistsClickListener
import app.listeners.MusiciansClickListener
import app.listeners.SingersClickListener
import app.listeners.SongsClickListener
import app.network.ApiService
import app.network.MasterDataCallback
import app.network.RetrofitClient
import com.airbnb.lottie.LottieAnimationView
import com.lanvorio.lyriclines.MainActivity
import com.lanvorio.lyriclines.R
import com.lanvorio.lyriclines.models.Person
import com.lanvorio.lyriclines.models.RequestMasterData
import com.lanvorio.lyriclines.models.ResponseMasterData
import com.lanvorio.lyriclines.models.Song
import com.google.android.material.floatingactionbutton.FloatingActionButton

/**
 * Home screen with five grids: new releases, albums, singers, lyricists and musicians. The
 * adapters report clicks back through invoke().
 */
class HomeFragment : Fragment(),TripleCallback {
    /**
     * Stays null until the first fetch succeeds. onViewCreated reads it to choose between fetching
     * again and reusing the held data.
     */
    var responseMasterData: ResponseMasterData? = null
    lateinit var songListAdapter: SongAdapter;
    lateinit var singersAdapter: PersonAdapter;
    lateinit var albumListAdapter: PersonAdapter;
    lateinit var lyricistAdapter: PersonAdapter;
    lateinit var musicianAdapter: PersonAdapter;

    /**
     * Restored with smoothScrollTo when the view is recreated while data is already held. Both
     * start at 0.
     */
    var scrollX: Int = DEFAULT_FLAG
    var scrollY: Int = DEFAULT_FLAG
    var isLoaded: Boolean = false

    /**
     * Populates all adapters with master data.
     */
    fun populateAdapters() {
        // Callers must ensure onViewCreated has set the adapters and responseMasterData is
        // non-null. Otherwise the lateinit access or !! throws.
        songListAdapter.songs = responseMasterData!!.songs
        lyricistAdapter.persons = responseMasterData!!.lyricists
        musicianAdapter.persons = responseMasterData!!.musicians
        singersAdapter.persons = responseMasterData!!.singers
        albumListAdapter.persons = responseMasterData!!.albums
        // Each list is replaced wholesale, so a full refresh is used rather than ranged
        // notifications.
        albumListAdapter.notifyDataSetChanged()
        songListAdapter.notifyDataSetChanged()
        lyricistAdapter.notifyDataSetChanged()
        musicianAdapter.notifyDataSetChanged()
        singersAdapter.notifyDataSetChanged()
    }

    /**
     * Adds a new fragment on top of the current one and puts the transaction on the back stack.
     *
     * @param fragment The new fragment to display.
     * @param bundle The bundle containing any arguments to be passed to the new fragment.
     */
    fun replaceFragment(fragment: Fragment,bundle: Bundle) {
        // Set any arguments to be passed to the new fragment.
        fragment.arguments = bundle

        // Begin a new fragment transaction.
        parentFragmentManager.beginTransaction()
            .addToBackStack(null)
            .add(R.id.container, fragment)
            .commit()
    }

    /**
     * Fetches master data from the server and populates the adapters.
     */
    fun fetchMasterData() {
        val masterDataLoadingDialog = CountDialogFragment.newInstance(CountDialogFragment.LoadingType.PROGRESS, null, null, null)
        // The request carries the current time in milliseconds, as a decimal string.
        val requestBody = RequestMasterData(System.currentTimeMillis().toString())
        // Clears the swipe spinner and swaps the content for the loading animation until the
        // response is handled.
        requireView().findViewById<SwipeRefreshLayout>(R.id.action_swipe_refresh).isRefreshing = false
        requireView().findViewById<View>(R.id.content).visibility = View.GONE
        requireView().findViewById<View>(R.id.animation_view).visibility = View.VISIBLE
        requireView().findViewById<LottieAnimationView>(R.id.animation_view).playAnimation()
        requireView().findViewById<View>(R.id.something).visibility = View.GONE
        requireView().findViewById<View>(R.id.app_name).visibility = View.GONE
        (activity as MainActivity).setFabsVisible(false)
        val refreshedResponseMasterDataCallback = object : TripleCallback {
            // The result is posted to the UI thread. If the fragment has no activity by then,
            // activity is null and the result is dropped.
            override fun invoke(responseMasterData: Any?, key: Any?, extra: Any?) {
                // Inside this object, `this` is the anonymous callback, not the fragment. The
                // fragment is passed explicitly as this@HomeFragment.
                activity?.runOnUiThread(HomeRefreshTask(this@HomeFragment, responseMasterData, this))
            }
        }
        // If buildRetrofit returns null, the chain yields null and no request is sent.
        val callMasterData = RetrofitClient.buildRetrofit()?.create(ApiService::class.java)?.fetchMasterData(requestBody)
        callMasterData?.enqueue(
            MasterDataCallback(
                masterDataLoadingDialog,
                refreshedResponseMasterDataCallback,
            )
        )
    }
    /**
     * Inflates the fragment layout and returns the root view.
     *
     * @param inflater The LayoutInflater object that can be used to inflate any views in the fragment.
     * @param container If non-null, this is the parent view that the fragment's UI should be attached to.
     * @param savedInstanceState If non-null, this fragment is being re-constructed from a previous saved state as given here.
     * @return The root view of the fragment layout.
     */

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) : View
    {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_home, container, false)
    }

    /**
     * Opens the details of a clicked song, or the songs list of a clicked person.
     *
     * @param item The clicked song or person.
     * @param type The kind of person list the click came from.
     * @param extra Not used.
     */
    override fun invoke(item: Any?, type: Any?, extra: Any?): Unit {
        // A Song opens its detail screen. A Person opens the songs list filtered by the kind of
        // list it came from.
        if (item is Song) {
            val bundle = bundleOf("data" to item)
            replaceFragment(SongDetailFragment(), bundle)
        }
        else if(item is Person) {
            // The cast throws if a Person arrives with a null or non-String type. The keys match
            // the tags given to each PersonAdapter in onViewCreated. They map to plural
            // person_type values, e.g. "lyricist" becomes "lyricists". An unmatched type does
            // nothing.
            when(type as String)
            {
                "lyricist" -> replaceFragment(SongsListFragment(),
                    bundleOf(
                        "type" to "songs",
                        "data" to item,
                        "person_type" to "lyricists"
                    )
                )
                "musician" -> replaceFragment(SongsListFragment(),
                    bundleOf(
                        "type" to "songs",
                        "data" to item,
                        "person_type" to "musicians"
                    )
                )
                "singers" -> replaceFragment(SongsListFragment(),
                    bundleOf(
                        "type" to "songs",
                        "data" to item,
                        "person_type" to "singers"
                    )
                )
                "albums" -> replaceFragment(SongsListFragment(),
                    bundleOf(
                        "type" to "songs",
                        "data" to item,
                        "person_type" to "albums"
                    )
                )
            }

        }
    }

    /**
     * Called when the view for the fragment has been created.
     *
     * @param view The View returned by onCreateView.
     * @param savedInstanceState If non-null, this fragment is being re-constructed from a previous saved state as given here.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Initialize the recycler views and adapters
        requireView().findViewById<RecyclerView>(R.id.rv_new_releases).layoutManager = GridLayoutManager(activity, 3)
        // Every adapter starts with an empty list, so all lateinit adapters exist before
        // populateAdapters or a fetch can touch them.
        songListAdapter = SongAdapter(ArrayList<Song>(), this)
        requireView().findViewById<RecyclerView>(R.id.rv_new_releases).adapter = songListAdapter

        requireView().findViewById<RecyclerView>(R.id.rv_albums).layoutManager = GridLayoutManager(activity, 3)
        albumListAdapter = PersonAdapter(ArrayList<Person>(), this,"albums")
        requireView().findViewById<RecyclerView>(R.id.rv_albums).adapter = albumListAdapter

        requireView().findViewById<RecyclerView>(R.id.rv_singers).layoutManager = GridLayoutManager(activity, 3)
        singersAdapter = PersonAdapter(ArrayList<Person>(), this,"singers")
        requireView().findViewById<RecyclerView>(R.id.rv_singers).adapter = singersAdapter

        requireView().findViewById<RecyclerView>(R.id.rv_lyricists).layoutManager = GridLayoutManager(activity, 3)
        lyricistAdapter = PersonAdapter(ArrayList<Person>(), this,"lyricist")
        requireView().findViewById<RecyclerView>(R.id.rv_lyricists).adapter = lyricistAdapter

        requireView().findViewById<RecyclerView>(R.id.rv_musicians).layoutManager = GridLayoutManager(activity, 3)
        musicianAdapter = PersonAdapter(ArrayList<Person>(), this,"musician")
        requireView().findViewById<RecyclerView>(R.id.rv_musicians).adapter = musicianAdapter

        // Populate the adapters with master data if available
        if (responseMasterData==null) {
            //Fetch Api Data
            if (this.activity!=null){
                fetchMasterData()
            }
        }
        else {
            requireView().findViewById<SwipeRefreshLayout>(R.id.action_swipe_refresh).isRefreshing = false
            // The scroll is animated over 250 ms.
            requireView().findViewById<NestedScrollView>(R.id.rootView).smoothScrollTo(scrollX, scrollY, 250)
            populateAdapters()
        }

        // Set up listeners
        requireView().findViewById<SwipeRefreshLayout>(R.id.action_swipe_refresh).setOnRefreshListener(
            HomeRefreshListener(this)
        )
        requireView().findViewById<NestedScrollView>(R.id.rootView).setOnScrollChangeListener(HomeScrollListener(this))
        requireView().findViewById<FloatingActionButton>(R.id.action_singers).setOnClickListener(SingersClickListener(this))
        requireView().findViewById<FloatingActionButton>(R.id.action_lyricists).setOnClickListener(LyricistsClickListener(this))
        requireView().findViewById<FloatingActionButton>(R.id.action_musicians).setOnClickListener(MusiciansClickListener(this))
        requireView().findViewById<FloatingActionButton>(R.id.action_albums).setOnClickListener(AlbumsClickListener(this))
        requireView().findViewById<FloatingActionButton>(R.id.action_songs).setOnClickListener(SongsClickListener(this))
    }
    companion object {
        /**
         * Used as the initial value of both scroll coordinates.
         */
        const val DEFAULT_FLAG = 0
    }
}
