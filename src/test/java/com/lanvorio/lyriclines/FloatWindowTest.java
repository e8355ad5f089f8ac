/*
 * Opens the floating lyrics window from a song's detail screen and drives it with synthetic
 * touches and clicks, reading results from the window manager's views, layout params, toasts and
 * started intents. The overlay permission is set through ShadowSettings before openWindow, which
 * decides between the window and the permission dialog. The last two tests build ResizeListener
 * and FloatViewInitializer directly to check the minimum size and the language fallback.
 */
package com.lanvorio.lyriclines;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.core.FloatViewInitializer;
import app.core.ResizeListener;

import com.lanvorio.lyriclines.fragments.SongDetailFragment;
import com.lanvorio.lyriclines.models.Song;
import com.lzf.easyfloat.EasyFloat;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

public class FloatWindowTest extends AppHarness {
    /** The floating window among the windows, or null. */
    private View floatWindow() {
        // The floating window is recognised as the window whose tree contains R.id.rlContent; null
        // once it is closed or if it never opened.
        ShadowWindowManagerImpl manager = Shadow.extract(activity.getApplicationContext().getSystemService(Context.WINDOW_SERVICE));
        return manager.getViews().stream().filter(view -> view.findViewById(R.id.rlContent) != null).findFirst().orElse(null);
    }

    /** Opens "Nilavu", whose lyrics hold runs of six newlines, and taps the float-window button. */
    private void openWindow() {
        launchHome();
        // Relies on the server's new-releases order putting that song at position 4.
        row(activity.findViewById(R.id.rv_new_releases), 4).performClick();
        waitUntil(() -> top() instanceof SongDetailFragment);
        find(R.id.action_float_window).performClick();
        idle(Duration.ofMillis(100));
    }

    /** A drag from (x, y) in the view by (dx, dy). */
    private static void drag(View view, float x, float y, float dx, float dy) {
        // DOWN, MOVE and UP share one down time and are 10 ms apart, ending where the move ends,
        // so the view sees one complete gesture.
        long time = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 10, MotionEvent.ACTION_MOVE, x + dx, y + dy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 20, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
    }

    @Test
    public void windowShowsTheLyricsAndItsControlsWork() {
        ShadowSettings.setCanDrawOverlays(true);
        openWindow();
        assertTrue(ShadowLog.getLogsForTag("GoogleAd").stream().anyMatch(log -> log.type == Log.DEBUG && log.msg.equals("Ad was loaded.")));
        View window = floatWindow();
        TextView lyrics = window.findViewById(R.id.text_lyrics);
        // Each run of newlines in the lyrics shows as a single line break.
        assertEquals("വെള്ളത്തിൽ നിലാവ്\nമണലിൽ വെള്ളി\nരാത്രി കേൾക്കുന്നു", lyrics.getText().toString());

        window.findViewById(R.id.bt_english).performClick();
        assertEquals("Moonlight on the water\nSilver on the sand\nThe night is listening", lyrics.getText().toString());
        // The selected language button's text turns white.
        assertEquals(Color.WHITE, ((Button) window.findViewById(R.id.bt_english)).getCurrentTextColor());
        window.findViewById(R.id.bt_malayalam).performClick();
        assertTrue(lyrics.getText().toString().startsWith("വെള്ളത്തിൽ"));

        View seekBar = window.findViewById(R.id.seekBar);
        // A 100 px drag changes the text size away from 14 and shows one toast; the 50 px drag
        // back leaves the toast count at 1.
        drag(seekBar, 20, 10, 100, 0);
        assertEquals("Please rate us :)", ShadowToast.getTextOfLatestToast());
        assertTrue(lyrics.getTextSize() != 14);
        drag(seekBar, 120, 10, -50, 0);
        assertEquals(1, ShadowToast.shownToastCount());

        WindowManager.LayoutParams params = (WindowManager.LayoutParams) window.getLayoutParams();
        window.findViewById(R.id.cb_lock).performClick();
        assertEquals("Window locked", ShadowToast.getTextOfLatestToast());
        // While locked the drag leaves x at its starting 100; unlocked, the same drag by (30, 40)
        // moves x to 130 and y to 140, so y also started at 100.
        drag(window, 20, 250, 30, 40);
        assertEquals(100, params.x);
        window.findViewById(R.id.cb_lock).performClick();
        assertEquals("Window unlocked", ShadowToast.getTextOfLatestToast());
        drag(window, 20, 250, 30, 40);
        assertEquals(130, params.x);
        assertEquals(140, params.y);

        // A drag far up and left shrinks the content, which stops at 100 px on each side.
        drag(window.findViewById(R.id.ivScale), 10, 10, -1000, -1000);
        View content = window.findViewById(R.id.rlContent);
        assertEquals(100, content.getLayoutParams().width);
        assertEquals(100, content.getLayoutParams().height);

        window.findViewById(R.id.ivClose).performClick();
        // Closing removes the window from the window manager, so the lookup finds none.
        assertEquals(null, floatWindow());
    }

    @Test
    public void withoutThePermissionADialogAsksForIt() {
        ShadowSettings.setCanDrawOverlays(false);
        openWindow();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(null, floatWindow());
        // The positive button opens the overlay-permission settings for this app's package.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(Duration.ofMillis(100));
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settings.getAction());
        assertEquals("package:com.lanvorio.lyriclines", settings.getDataString());
    }

    @Test
    public void resizeKeepsEachSideAtLeast100Pixels() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(120, 300);
        RelativeLayout layout = new RelativeLayout(launch());
        // 120 - 30.7 = 89.3, which is raised to 100; 300 + 10.9 = 310.9 becomes 310, cut to an
        // int. The event may be null here, and the params are set back on the layout.
        new ResizeListener(params, layout).onResize(-30.7f, 10.9f, null);
        assertEquals(100, params.width);
        assertEquals(310, params.height);
        assertEquals(params, layout.getLayoutParams());
    }

    @Test
    public void englishShowsWhenMalayalamIsBlank() {
        launch();
        View window = LayoutInflater.from(activity).inflate(R.layout.float_seekbar, null);
        // Malayalam is only a blank space, so the English text is shown; its run of six newlines
        // and its run of two each collapse to one, and English is marked as selected.
        Song song = new Song("song-13", "Sandhya", "", "", "", "", "", "", "Evening lamps\n\n\n\n\n\nShadows\n\nGoodbye", " ");
        new FloatViewInitializer(song, activity, EasyFloat.Companion.with(activity)).invoke(window);
        assertEquals("Evening lamps\nShadows\nGoodbye", ((TextView) window.findViewById(R.id.text_lyrics)).getText().toString());
        assertEquals(Color.WHITE, ((Button) window.findViewById(R.id.bt_english)).getCurrentTextColor());
    }
}
