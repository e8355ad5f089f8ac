/*
 * Shows CountDialogFragment in each mode on a launched MainActivity and checks which views are
 * visible, which callbacks run for which button, and when the dialog goes away. The record
 * callback adds its first argument to results, so the size of results counts callback runs.
 */
package com.lanvorio.lyriclines;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import app.callbacks.TripleCallback;
import app.dialog.CountDialogFragment;
import app.network.ErrorDialogs;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class DialogsTest extends AppHarness {
    private final List<Object> results = new ArrayList<>();
    private final TripleCallback record = (first, second, third) -> results.add(first);

    /**
     * Uses the tag "", the same one ErrorDialogs uses; executing pending transactions makes
     * requireView usable straight away.
     */
    private CountDialogFragment show(CountDialogFragment dialog) {
        FragmentManager manager = launch().getSupportFragmentManager();
        dialog.show(manager, "");
        manager.executePendingTransactions();
        return dialog;
    }

    private static View view(CountDialogFragment dialog, int id) {
        return dialog.requireView().findViewById(id);
    }

    @After
    public void clearDefault() {
        // defaultCallback is static, so without this reset it would carry into later tests.
        CountDialogFragment.defaultCallback = null;
    }

    @Test
    public void progressShowsOnlyTheIndicatorAndATapHandsItOn() {
        CountDialogFragment dialog = show(CountDialogFragment.newInstance(CountDialogFragment.LoadingType.PROGRESS, null, null, record));
        assertTrue(view(dialog, R.id.progress).isShown());
        assertFalse(view(dialog, R.id.action_ok).isShown());
        assertFalse(view(dialog, R.id.count_input).isShown());
        View progress = view(dialog, R.id.progress);
        progress.performClick();
        dialog.getParentFragmentManager().executePendingTransactions();
        // The tap hands on the progress view itself as the first argument, then dismisses.
        assertEquals(List.of(progress), results);
        assertFalse(dialog.isAdded());
    }

    @Test
    public void alertButtonRunsBothCallbacksAndCloseDismisses() {
        FragmentManager manager = launch().getSupportFragmentManager();
        ErrorDialogs.showConnectionError(ErrorDialogs.INSTANCE, manager);
        manager.executePendingTransactions();
        CountDialogFragment dialog = (CountDialogFragment) manager.findFragmentByTag("");
        assertEquals("Connection Error", ((TextView) view(dialog, R.id.title)).getText().toString());
        assertEquals("Please check your internet connection and try again.", ((TextView) view(dialog, R.id.message)).getText().toString());
        // Assigned after the dialog is shown; both calls still arrive, so the listeners read these
        // fields at click time.
        dialog.resultCallback = record;
        CountDialogFragment.defaultCallback = record;
        view(dialog, R.id.action_ok).performClick();
        manager.executePendingTransactions();
        assertEquals(2, results.size());
        // Both callbacks receive the same first argument.
        assertSame(results.get(0), results.get(1));
        assertFalse(dialog.isAdded());

        ErrorDialogs.showGenericError(ErrorDialogs.INSTANCE, manager);
        manager.executePendingTransactions();
        CountDialogFragment generic = (CountDialogFragment) manager.findFragmentByTag("");
        assertEquals("Something went wrong!", ((TextView) view(generic, R.id.title)).getText().toString());
        view(generic, R.id.action_close).performClick();
        manager.executePendingTransactions();
        assertNull(manager.findFragmentByTag(""));
    }

    @Test
    public void countInputRefusesEmptyZeroOrTooLargeAndHandsOnTheRawText() {
        CountDialogFragment dialog = show(CountDialogFragment.newInstance(CountDialogFragment.LoadingType.COUNT, null, null, record));
        assertTrue(dialog.getCountInput().isShown());
        // Empty, zero and a value beyond Integer.MAX_VALUE all get the same toast, and the dialog
        // stays open.
        for (String refused : new String[] {"", "0", "3000000000"}) {
            dialog.getCountInput().setText(refused);
            view(dialog, R.id.action_confirm).performClick();
            assertEquals("Count cannot be empty/0", ShadowToast.getTextOfLatestToast());
            assertTrue(dialog.getDialog().isShowing());
        }
        assertTrue(results.isEmpty());
        dialog.getCountInput().setText("007");
        view(dialog, R.id.action_confirm).performClick();
        // "007" is accepted and handed on as typed, not as the parsed 7.
        assertEquals(List.of("007"), results);
        // getDialog may already be null after dismissal, hence the null check.
        assertFalse(dialog.getDialog() != null && dialog.getDialog().isShowing());
    }

    @Test
    public void countCancelDismissesWithoutTheCallback() {
        CountDialogFragment dialog = show(CountDialogFragment.newInstance(CountDialogFragment.LoadingType.COUNT, null, null, record));
        dialog.getCountInput().setText("5");
        view(dialog, R.id.action_cancel).performClick();
        // Cancel dismisses even with a valid count, and the callback never runs.
        dialog.getParentFragmentManager().executePendingTransactions();
        assertFalse(dialog.isAdded());
        assertTrue(results.isEmpty());
    }
}
