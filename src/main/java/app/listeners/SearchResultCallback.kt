/*
 * Receives search results. A non-empty list pops the top back stack entry and opens a
 * SongsListFragment carrying the songs and a search flag. An empty list only shows a toast.
 */
package app.listeners

import android.os.Bundle
import android.widget.Toast
import androidx.core.os.bundleOf
import app.callbacks.TripleCallback
import com.lanvorio.lyriclines.fragments.SongsListFragment
import com.lanvorio.lyriclines.models.Song

/**
 * songs must be an ArrayList of Song, otherwise the cast throws. key and extra are ignored.
 */
class SearchResultCallback(private val searchFragment: SearchFragment) : TripleCallback {
    override fun invoke(songs: Any?, key: Any?, extra: Any?) {
        val songResultList: ArrayList<Song> = songs as ArrayList<Song>
        if (songResultList.isNotEmpty()) {
            // Pops the top entry synchronously, before the results fragment is added.
            searchFragment.parentFragmentManager.popBackStackImmediate()
            // The songs go under "songs", and "search" is set to "active".
            val args: Bundle = bundleOf("songs" to songs, "search" to "active")
            val fragment = SongsListFragment()
            fragment.arguments = args
            searchFragment.mActivity.replaceFragment(fragment, args)
        } else {
            Toast.makeText(searchFragment.activity, "No results found!", Toast.LENGTH_LONG)
                .show()
        }
    }
}
