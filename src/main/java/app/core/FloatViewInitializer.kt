/*
 * Wires up the floating lyrics window after EasyFloat inflates its layout. invoke looks up each
 * control and attaches its listener: resizing on the scale handle, scrolling and text size on the
 * lyrics view, close, lock, and the two language buttons. Both language listeners write to the
 * same TextView and recolour each other's button, so the last one clicked decides the text.
 * Finally it picks the starting language: Malayalam if its lyrics are non-blank, English
 * otherwise.
 */
package app.core

import android.text.method.ScrollingMovementMethod
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.lanvorio.lyriclines.MainActivity
import com.lanvorio.lyriclines.R
import com.lanvorio.lyriclines.models.Song
import com.lanvorio.lyriclines.utils.ScaleImage
import com.lzf.easyfloat.EasyFloat
import com.lzf.easyfloat.interfaces.OnInvokeView

class FloatViewInitializer(
    private val song: Song,
    private val activity: MainActivity,
    private val builder: EasyFloat.Builder
) : OnInvokeView {
    override fun invoke(view: View) {
        val content = view.findViewById<RelativeLayout>(R.id.rlContent)
        // The cast holds only while rlContent sits directly inside a FrameLayout. These same
        // params are handed to ResizeListener along with the view.
        val lp = content.layoutParams as FrameLayout.LayoutParams
        val scaleImage: ScaleImage = view.findViewById(R.id.ivScale)
        scaleImage.setOnScaledListener(ResizeListener(lp, content))
        val textLyrics: TextView = view.findViewById(R.id.text_lyrics)
        // Lets the TextView scroll its own lines inside the fixed-size window.
        textLyrics.movementMethod = ScrollingMovementMethod()
        view.findViewById<ImageView>(R.id.ivClose)
            .setOnClickListener(DismissClickListener)
        view.findViewById<CheckBox>(R.id.cb_lock)
            .setOnCheckedChangeListener(LockWindowListener(activity, builder))
        // Each language listener gets the other button, so it can grey that button when its own is
        // clicked.
        val buttonMalayalam = view.findViewById<Button>(R.id.bt_malayalam)
        val buttonEnglish = view.findViewById<Button>(R.id.bt_english)
        buttonMalayalam.setOnClickListener(
            MalayalamClickListener(
                activity, buttonEnglish, textLyrics, song
            )
        )
        buttonEnglish.setOnClickListener(
            EnglishClickListener(
                activity, buttonMalayalam, textLyrics, song
            )
        )
        val seekBar: SeekBar = view.findViewById(R.id.seekBar)
        seekBar.setOnSeekBarChangeListener(TextSizeListener(textLyrics, activity))
        // Null or blank Malayalam lyrics fall back to English, so a song with only English text
        // opens in English.
        if (!song.lyricsMalayalam.isNullOrBlank()) {
            buttonMalayalam.setTextColor(ContextCompat.getColor(activity, R.color.md_white_1000))
            buttonEnglish.setTextColor(ContextCompat.getColor(activity, R.color.md_grey_600))
            // The !! holds because isNullOrBlank was false. The newline collapsing matches what
            // the language listeners do.
            textLyrics.text =
                song.lyricsMalayalam!!.replace("\n\n\n\n\n\n", "\n").replace("\n\n", "\n")
        } else {
            buttonEnglish.setTextColor(ContextCompat.getColor(activity, R.color.md_white_1000))
            buttonMalayalam.setTextColor(ContextCompat.getColor(activity, R.color.md_grey_600))
            textLyrics.text =
                song.lyricsEnglish?.replace("\n\n\n\n\n\n", "\n")?.replace("\n\n", "\n")
        }
    }
}
