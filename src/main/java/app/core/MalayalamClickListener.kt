/*
 * Switches the floating lyrics panel to Malayalam by turning the clicked button white, greying the
 * English button and showing the Malayalam lyrics with blank lines collapsed.
 */
package app.core

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.lanvorio.lyriclines.MainActivity
import com.lanvorio.lyriclines.R
import com.lanvorio.lyriclines.models.Song

class MalayalamClickListener(
    private val activity: MainActivity,
    private val buttonEnglish: Button,
    private val textLyrics: TextView,
    private val song: Song
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // v must be a Button, or the cast throws.
        val button: Button = v as Button
        button.setTextColor(ContextCompat.getColor(activity, R.color.md_white_1000))
        buttonEnglish.setTextColor(ContextCompat.getColor(activity, R.color.md_grey_600))
        // Runs of six newlines become one first, then each double becomes one, so "a\n\n\n\nb"
        // turns into "a\n\nb". A null lyricsMalayalam makes the text null.
        textLyrics.text = song.lyricsMalayalam?.replace("\n\n\n\n\n\n", "\n")
            ?.replace("\n\n", "\n")
    }
}
