/*
 * A single Robolectric test method drives the whole run: it sets the base-URL system property,
 * builds the activity, advances the paused main looper in steps, then walks the decor view to
 * print its texts and renders it into a bitmap. Reaching the 30 s deadline does not fail the run;
 * the texts and picture of whatever is shown at that moment are still produced.
 */
package com.lanvorio.lyriclines;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.time.Duration;

import lyricsapi.LyricsApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start on this machine, where Robolectric is its host: starts the API's stand-in on a free
 * loopback port and points the app at it (unless -Dlyriclines.api.url names an API already), launches
 * MainActivity, lets the main looper run until the home screen has loaded or failed, then prints the
 * texts that the screen shows and writes a picture of the window to target/start.png. The README's
 * start command runs it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws Exception {
        if (System.getProperty("lyriclines.api.url") == null) {
            // Port 0 lets the operating system choose a free port, which api.port() then reports
            // for the URL.
            LyricsApiServer api = new LyricsApiServer(InetAddress.getLoopbackAddress(), 0);
            System.setProperty("lyriclines.api.url", "http://127.0.0.1:" + api.port() + "/");
        }
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A real-time deadline, because the server answers on other threads while the looper only
        // advances when told.
        long end = System.currentTimeMillis() + 30_000;
        while (!activity.findViewById(R.id.content).isShown() && !activity.findViewById(R.id.something).isShown()
                && System.currentTimeMillis() < end) {
            // idleFor moves the paused main looper's clock forward and runs the tasks that fall
            // due; the real sleep after it gives network replies time to arrive.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
        // One more second of looper time lets work posted after the screen appeared finish before
        // it is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View root = activity.getWindow().getDecorView();
        printTexts(root);
        // Needs a laid-out decor view: a width or height of zero makes createBitmap throw
        // IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // FileOutputStream creates no directories, so target must already exist.
        try (OutputStream out = new FileOutputStream("target/start.png")) {
            // PNG is lossless, so the quality argument of 100 has no effect here.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture of the window: target/start.png");
    }

    /**
     * Pre-order walk that prints each shown TextView with non-empty text; since isShown is false
     * for every child of a hidden view, stopping at a hidden view skips its whole subtree.
     */
    private static void printTexts(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
