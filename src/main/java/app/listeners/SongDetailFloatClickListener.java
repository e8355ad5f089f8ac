/*
 * Handles the floating-window button on the song detail screen. When the fragment holds a song, it
 * first shows an interstitial ad through the fragment's mainActivity. If the overlay permission
 * check passes, it then opens the floating window for that song. If not, it shows an alert whose
 * positive button is a ShowFloatWindowListener for that activity and song, with
 * NoOpDialogListener.INSTANCE on the negative button. When mainActivity is null, the click raises
 * Kotlin's uninitialized-property exception named "mActivity".
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.core.NoOpDialogListener;
import app.core.ShowFloatWindowListener;

import com.lanvorio.lyriclines.MainActivity;
import com.lanvorio.lyriclines.fragments.SongDetailFragment;
import com.lanvorio.lyriclines.models.Song;
import com.lzf.easyfloat.permission.PermissionUtils;

import kotlin.jvm.internal.Intrinsics;

public final class SongDetailFloatClickListener implements View.OnClickListener {
    public final SongDetailFragment fragment;

    public SongDetailFloatClickListener(SongDetailFragment songDetailFragment) {
        this.fragment = songDetailFragment;
    }

    @Override
    public final void onClick(View view) {
        // A null song ends the click with no ad, dialog or window.
        Song song = fragment.getSong();
        if (song != null) {
            MainActivity mainActivity = fragment.mainActivity;
            if (mainActivity != null) {
                mainActivity.showInterstitialAd();
                // The activity field is read a second time after the ad call, and it gets its own
                // null check.
                MainActivity activity = fragment.mainActivity;
                if (activity != null) {
                    Intrinsics.checkNotNullParameter(song, "song");
                    // With permission granted the window opens at once; otherwise the dialog's
                    // positive button gets a ShowFloatWindowListener bound to this activity and song.
                    if (PermissionUtils.checkPermission(activity)) {
                        activity.showFloatWindow(song);
                        return;
                    }
                    // Ask the user to grant the overlay permission first
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setMessage("To use the floating window function, you need to authorize the floating window permission. ");
                    builder.setPositiveButton(" to open ", new ShowFloatWindowListener(activity, song));
                    builder.setNegativeButton(" Cancel ", NoOpDialogListener.INSTANCE);
                    builder.create().show();
                    return;
                }
                // Intrinsics.throwUninitializedPropertyAccessException always throws, so the throw
                // null after it is never reached.
                Intrinsics.throwUninitializedPropertyAccessException("mActivity");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mActivity");
            throw null;
        }
    }
}
