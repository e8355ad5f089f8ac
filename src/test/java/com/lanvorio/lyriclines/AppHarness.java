/*
 * Each test gets a new server and a cleared RetrofitClient.client beforehand, then launches
 * MainActivity itself through launch or launchHome; afterwards the looper runs five more seconds
 * and the server stops. The helpers read the fragment in R.id.container, find views inside it and
 * drive RecyclerView rows, always by advancing the paused main looper instead of sleeping.
 */
package com.lanvorio.lyriclines;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.network.RetrofitClient;

import java.io.IOException;
import java.net.InetAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import lyricsapi.LyricsApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Runs the app as its start does: the API's stand-in on a free loopback port, the base-URL setting
 * pointing at it, and MainActivity under Robolectric.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppHarness {
    protected LyricsApiServer api;
    protected MainActivity activity;
    protected ActivityController<MainActivity> controller;

    @Before
    public void startApi() throws IOException {
        api = new LyricsApiServer(InetAddress.getLoopbackAddress(), 0);
        // Set before any launch, because every test's server listens on a different port.
        System.setProperty("lyriclines.api.url", "http://127.0.0.1:" + api.port() + "/");
        // The static client is cleared so that no test keeps one made for the previous test's
        // port.
        RetrofitClient.client = null;
    }

    @After
    public void stopApi() {
        // Material's SnackbarManager outlives a test; let the hint's 4 s run out so that it lets the
        // next test's hint show, as it would when the app is started again.
        idle(Duration.ofSeconds(5));
        api.stop();
    }

    protected MainActivity launch() {
        // setup() takes the activity through create, start, resume and becoming visible.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        return activity;
    }

    protected void launchHome() {
        launch();
        // The home screen counts as loaded once R.id.content is shown.
        waitUntil(() -> activity.findViewById(R.id.content).isShown());
    }

    protected void waitUntil(BooleanSupplier condition) {
        // Ten seconds of real time; the condition is checked before each 50 ms of looper time, and
        // failing the deadline ends the test with "timed out".
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            idle(Duration.ofMillis(50));
        }
        // One more step after the condition holds lets work posted at that moment run.
        idle(Duration.ofMillis(50));
    }

    protected static void idle(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    protected Fragment top() {
        // findFragmentById searches the added fragments from the most recent back, so this returns
        // the one added last.
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** A view of the fragment on top: fragments are added over each other and share ids. */
    protected <T extends View> T find(int id) {
        return top().requireView().findViewById(id);
    }

    /** Taps the back button of the screen on top. */
    protected void back() {
        find(R.id.action_back).performClick();
        idle(Duration.ofMillis(100));
    }

    protected String text(int id) {
        return ((TextView) find(id)).getText().toString();
    }

    /**
     * Scrolls first because a position that is not laid out has no holder:
     * findViewHolderForAdapterPosition then returns null and itemView throws a
     * NullPointerException.
     */
    protected static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idle(Duration.ofMillis(50));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static String title(RecyclerView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.title)).getText().toString();
    }

    /** The texts that the views under root show. */
    protected static List<String> texts(View root) {
        // Unlike Start.printTexts, this recurses into hidden groups and keeps empty texts; only
        // the shown check on each TextView filters.
        List<String> texts = new ArrayList<>();
        if (root.isShown() && root instanceof TextView) {
            texts.add(((TextView) root).getText().toString());
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) root).getChildAt(i)));
            }
        }
        return texts;
    }
}
