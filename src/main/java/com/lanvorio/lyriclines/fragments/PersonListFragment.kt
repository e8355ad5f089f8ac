package com.lanvorio.lyriclines.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.adapters.PersonsAdapter
import app.callbacks.IntCallback
import app.callbacks.TripleCallback
import app.dialog.CountDialogFragment
import app.listeners.PersonListBackClickListener
import app.network.ApiService
import app.network.ItemsResponseCallback
import app.network.RetrofitClient
import com.airbnb.lottie.LottieAnimationView
import com.lanvorio.lyriclines.MainActivity
import com.lanvorio.lyriclines.R
import com.lanvorio.lyriclines.models.Person
import com.lanvorio.lyriclines.models.RequestItems
import com.lanvorio.lyriclines.models.ResponseItems
import com.lanvorio.lyriclines.utils.FontText

/**
 * Paged grid of persons of one type. TripleCallback receives item clicks and IntCallback receives
 * bottom-reached events from the adapter.
 */
class PersonListFragment :Fragment(),TripleCallback, IntCallback {
    lateinit var personsListAdapter: PersonsAdapter
    var requestItems: RequestItems =
        RequestItems()
    var responseItems: ResponseItems? = null
    /**
     * The default is replaced in onViewCreated by the "type" argument, which may be null.
     */
    var personType :String? = "songs"
    /**
     * Fetches the persons for the current request from the server and appends them to the list.
     */
    fun fetchPersons() {
        // Show loading dialog and make API call
        val loadingDialog = CountDialogFragment.newInstance(CountDialogFragment.LoadingType.PROGRESS, null, null, null)
        RetrofitClient.buildRetrofit()?.create(ApiService::class.java)
            ?.fetchItems(requestItems)?.enqueue(
                ItemsResponseCallback(
                        loadingDialog,
                        TripleCallback { responseItems, key, extra ->
                            val fragment = this@PersonListFragment
                            // The response can arrive after the fragment is removed. Skipping then
                            // avoids requireActivity() and parentFragmentManager throwing.
                            if (fragment.isAdded) {
                                // A null response leaves the loading animation and hidden list as
                                // they were.
                                if (responseItems != null) {
                                    view?.findViewById<RecyclerView>(R.id.recycler_view)?.isVisible = true
                                    view?.findViewById<LottieAnimationView>(R.id.animation_view)?.isVisible = false
                                    (requireActivity() as MainActivity).findViewById<SwipeRefreshLayout>(
                                        R.id.swipe_refresh
                                    ).isRefreshing = false
                                    // Throws if the callback delivers anything other than
                                    // ResponseItems.
                                    this@PersonListFragment.responseItems = (responseItems as ResponseItems)
                                    // Add all the Persons from the response to the existing list
                                    val list: ArrayList<Person> = (responseItems).persons
                                    // Captured before appending so the inserted range can be
                                    // computed. For example, 20 held plus 10 new gives
                                    // notifyItemRangeInserted(20, 10).
                                    val startPosition = this@PersonListFragment.personsListAdapter.persons.size
                                    // A page is skipped only when all its items are already held.
                                    // Then the count is 0 and nothing is notified. On partial
                                    // overlap the whole page is appended.
                                    if(
                                        !this@PersonListFragment.personsListAdapter.persons.containsAll(list)){
                                        this@PersonListFragment.personsListAdapter.persons.addAll(list)}
                                    // Notify the adapter about the newly inserted items
                                    this@PersonListFragment.personsListAdapter.notifyItemRangeInserted(
                                        startPosition,
                                        this@PersonListFragment.personsListAdapter.persons.size - startPosition
                                    )
                                }
                            }
                        },
                        parentFragmentManager
                    ))
    }

    /**
     * Inflates the layout for the fragment.
     * @param inflater the LayoutInflater object that can be used to inflate any views in the fragment.
     * @param container the parent view that the fragment's UI should be attached to. If non-null, the view created by this method will be attached to this parent.
     * @param savedInstanceState if non-null, this fragment is being re-constructed from a previous saved state as given here.
     * @return the View for the fragment's UI.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_person_list, container, false)
    }

    override fun invoke(i: Int) {
        // Called by the adapter when the list end is reached. The count of rows already held is
        // passed to setSize, so the next request asks for the page that follows them.
        requestItems.setSize(personsListAdapter.persons.size)
        (requireActivity() as MainActivity).findViewById<SwipeRefreshLayout>(
            R.id.swipe_refresh
        ).isRefreshing = true
        fetchPersons()
    }

    override fun invoke(item: Any?, type: Any?, extra: Any?) {
        // Only Person items are accepted. Anything else throws ClassCastException.
        item as Person
        val bundle = bundleOf("type" to "songs","data" to item, "person_type" to personType)
        replaceFragment(SongsListFragment(), bundle = bundle)
    }
    /**
     * Uses add rather than replace, so this fragment stays underneath and keeps its list when Back
     * is pressed.
     */
    private fun replaceFragment(fragment: Fragment, bundle: Bundle) {
        fragment.arguments = bundle
        parentFragmentManager.beginTransaction()
            .addToBackStack(null)
            .add(R.id.container, fragment)
            .commit()
    }
    /**
     * Called immediately after onViewCreated and sets up the UI for the fragment.
     *
     * @param view the View for the fragment's UI.
     * @param savedInstanceState if non-null, this fragment is being re-constructed from a previous saved state as given here.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Get the type of Persons to display from the arguments bundle
        personType = arguments?.getString("type")
        // Set the title from the arguments bundle
        requireView().findViewById<FontText>(R.id.title).text = this.arguments?.getString("title")

        // Set the layout manager for the recycler view based on the type of Person
        if (personType == "albums")
            requireView().findViewById<RecyclerView>(R.id.recycler_view).layoutManager =
                GridLayoutManager(activity, 3)
        else
            requireView().findViewById<RecyclerView>(R.id.recycler_view).layoutManager =
                GridLayoutManager(activity, 3)

        // Hide the recycler view and initialize the adapter for the recycler view
        requireView().findViewById<RecyclerView>(R.id.recycler_view)?.isVisible = false
        requireView().findViewById<LottieAnimationView>(R.id.animation_view)?.playAnimation()
        // Created before fetchPersons, because the response callback appends to this adapter's
        // list.
        personsListAdapter = PersonsAdapter(ArrayList<Person>(), this, personType)
        requireView().findViewById<RecyclerView>(R.id.recycler_view).apply {
            // Routes bottom-reached events to invoke(Int), which fetches the next request.
            personsListAdapter.onBottomReachedListener = this@PersonListFragment

            adapter = personsListAdapter
        }

        // Throws if the arguments lack "type". The type must be set before the first fetch.
        requestItems.setType(personType!!)
        // Fetch Persons from the server
        fetchPersons()
        requireView().findViewById<AppCompatImageButton>(R.id.action_back).setOnClickListener(PersonListBackClickListener(this))
    }
}
