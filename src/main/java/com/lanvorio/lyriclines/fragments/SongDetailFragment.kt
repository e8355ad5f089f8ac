/*
 * Shows one song passed in as the "data" argument: its image loaded through Glide, its metadata as
 * labelled text, and a tabbed pager of language pages built from the song. Each time the view is
 * created, it also sends a search-count request for the song, with EmptyCallback, so a successful
 * reply changes nothing here. The buttons go back through the activity's back dispatcher, hand the
 * fragment to SongDetailFloatClickListener, or share the song's details as plain text through the
 * system chooser.
 */
package com.lanvorio.lyriclines.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.lanvorio.lyriclines.MainActivity
import com.lanvorio.lyriclines.R
import com.lanvorio.lyriclines.models.RequestSearchCount
import com.lanvorio.lyriclines.models.Song
import com.lanvorio.lyriclines.utils.FontText
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.tabs.TabLayout
import app.adapters.LanguagePagerAdapter
import app.listeners.SongDetailFloatClickListener
import app.dialog.CountDialogFragment
import app.network.ApiService
import app.network.RetrofitClient
import app.network.SearchCountCallback

class SongDetailFragment : Fragment() {

    /**
     * Replaced in onViewCreated by the "data" argument, so it becomes null when that argument is
     * missing.
     */
    var song: Song? = Song()
    lateinit var mainActivity: MainActivity

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The cast throws if the host activity is not a MainActivity.
        mainActivity = activity as MainActivity
        val view = inflater.inflate(R.layout.fragment_song_detail, container, false)
        return view
    }

    /**
     * Builds a new Retrofit client and ApiService on every call; if buildRetrofit returns null,
     * the safe calls skip the request silently. With a null song the request is still sent,
     * carrying a null id.
     */
    private fun increaseSearchCount(song: Song?) {
        val requestSearchCount = RequestSearchCount(song?._id)
        val emptyCallback = EmptyCallback()
        val countDialogFragment =
            CountDialogFragment.newInstance(CountDialogFragment.LoadingType.PROGRESS, null, null, null)
        val retrofit = RetrofitClient.buildRetrofit()
        val apiService = retrofit?.create(ApiService::class.java)
        val fetchSearchCount = apiService?.fetchSearchCount(requestSearchCount)
        fetchSearchCount?.enqueue(SearchCountCallback(countDialogFragment, emptyCallback, parentFragmentManager))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // With no "data" key this is null, and the string templates below then show the word
        // "null", e.g. "Album: null".
        song = arguments?.getParcelable("data")

        // media image
        Glide.with(requireActivity())
            .load(RetrofitClient.baseUrl + "/" + song?.image)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .placeholder(R.drawable.ic_lyrics)
            .error(R.drawable.ic_lyrics)
            .into(view.findViewById<ImageView>(R.id.image))

        // metadata
        view.findViewById<FontText>(R.id.title).text = song?.title
        view.findViewById<FontText>(R.id.album).text = "Album: ${song?.album}"
        view.findViewById<FontText>(R.id.music).text = "Music: ${song?.music}"
        view.findViewById<FontText>(R.id.lyrics).text = "Lyrics: ${song?.lyrics}"
        view.findViewById<FontText>(R.id.singers).text = "Singer(s) : ${song?.singers}"

        // The pager and tabs are only set up for a non-null song; the pages are nested fragments,
        // hence childFragmentManager, and a limit of 2 keeps two pages on each side alive.
        song?.let {
            view.findViewById<ViewPager>(R.id.view_pager).offscreenPageLimit = 2
            view.findViewById<ViewPager>(R.id.view_pager).adapter =
                LanguagePagerAdapter(childFragmentManager, it)
            val tabLayout = view.findViewById<TabLayout>(R.id.tab_layout)
            tabLayout.setupWithViewPager(view.findViewById(R.id.view_pager))
        }

        // Runs on every view creation, so recreating the view sends the count request again.
        increaseSearchCount(song)

        view.findViewById<ImageButton>(R.id.action_back).setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        view.findViewById<FloatingActionButton>(R.id.action_float_window).setOnClickListener(SongDetailFloatClickListener(this))
        // The shared text repeats the same labels as the on-screen metadata, with a download line
        // appended.
        view.findViewById<FloatingActionButton>(R.id.action_float).setOnClickListener {
            val text =
                "${song?.title}\n\nAlbum: ${song?.album}\nMusic: ${song?.music}\nLyrics: ${song?.lyrics}\nSinger(s): ${song?.singers}\n\nDownload the app\nhttps://app.example/download"
            Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                putExtra(Intent.EXTRA_TEXT, text)
            }.also { intent ->
                startActivity(Intent.createChooser(intent, "Enter any title here"))
            }
        }
    }
}
