/*
 * A dialog button listener that binds one Song to one MainActivity when it is built, and on any
 * press asks that activity to show the float window for that song.
 */
package app.core;

import android.content.DialogInterface;

import com.lanvorio.lyriclines.MainActivity;
import com.lanvorio.lyriclines.models.Song;

public final class ShowFloatWindowListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;
    public final Song song;

    /**
     * Any button, whatever which is, shows the float window for the stored song.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.showFloatWindow(song);
    }

    public ShowFloatWindowListener(MainActivity activity, Song song) {
        this.activity = activity;
        this.song = song;
    }
}
