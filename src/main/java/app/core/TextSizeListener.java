/*
 * Drives a TextView's text size from a seek bar and, on the first touch of a drag, shows a rate
 * request once by setting a flag held on the activity.
 */
package app.core;

import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.lanvorio.lyriclines.MainActivity;

public final class TextSizeListener implements SeekBar.OnSeekBarChangeListener {
    public final TextView textView;
    public final MainActivity activity;

    public TextSizeListener(TextView textView, MainActivity mainActivity) {
        this.textView = textView;
        this.activity = mainActivity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress is used directly as the size in scaled pixels, so progress 18 gives 18sp and
        // progress 0 gives zero-size text.
        this.textView.setTextSize(progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // The toast shows only while rateToastShown is false. Once it is set, later drags stay
        // silent.
        if (!activity.rateToastShown) {
            Toast.makeText(activity, "Please rate us :)", Toast.LENGTH_SHORT).show();
            activity.rateToastShown = true;
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
