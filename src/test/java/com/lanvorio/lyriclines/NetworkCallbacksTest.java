/*
 * Robolectric tests that hand each network callback a result directly instead of sending the
 * request. A progress dialog is shown before each test, results collects the first value each
 * callback passes to its TripleCallback, and alerts() gathers and closes the error dialogs. The
 * callbacks split two ways: MasterDataCallback and ItemsWithoutErrorCallback send null, while the
 * three built with a FragmentManager send nothing and show an error dialog instead. The progress
 * dialog must end closed in every case.
 */
package com.lanvorio.lyriclines;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import app.callbacks.TripleCallback;
import app.dialog.CountDialogFragment;
import app.network.ApiService;
import app.network.ItemsResponseCallback;
import app.network.ItemsWithoutErrorCallback;
import app.network.MasterDataCallback;
import app.network.RetrofitClient;
import app.network.SearchCountCallback;
import app.network.SearchItemsCallback;

import com.lanvorio.lyriclines.models.RequestItems;
import com.lanvorio.lyriclines.models.RequestMasterData;
import com.lanvorio.lyriclines.models.RequestSearch;
import com.lanvorio.lyriclines.models.RequestSearchCount;
import com.lanvorio.lyriclines.models.ResponseItems;
import com.lanvorio.lyriclines.models.ResponseMasterData;
import com.lanvorio.lyriclines.models.ResponseSearchCount;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

import retrofit2.Call;
import retrofit2.Response;

/** Each network callback's branches: status false, a failed call and a null body. */
public class NetworkCallbacksTest extends AppHarness {
    private final List<Object> results = new ArrayList<>();
    /**
     * Records only the first argument, so each call adds one entry, null for an error.
     */
    private final TripleCallback record = (first, second, third) -> results.add(first);
    private FragmentManager manager;
    private CountDialogFragment progress;
    private ApiService service;

    @Before
    public void showProgress() {
        // The launched activity's fragment manager hosts both the progress dialog and the error
        // alerts.
        manager = launch().getSupportFragmentManager();
        progress = CountDialogFragment.newInstance(CountDialogFragment.LoadingType.PROGRESS, null, null, null);
        progress.show(manager, "progress");
        // Runs the show transaction now, so the progress dialog is added before any callback tries
        // to dismiss it.
        manager.executePendingTransactions();
        // The calls made from this service are only passed as arguments to the callbacks and are
        // never executed.
        service = RetrofitClient.buildRetrofit().create(ApiService.class);
    }

    /** The titles of the alerts shown since the last call, which closes them. */
    private List<String> alerts() {
        manager.executePendingTransactions();
        List<String> titles = new ArrayList<>();
        // Every CountDialogFragment except the progress one counts as an alert; its title is read
        // before it is dismissed.
        manager.getFragments().stream().filter(f -> f instanceof CountDialogFragment && f != progress).forEach(f -> {
            titles.add(((TextView) f.requireView().findViewById(R.id.title)).getText().toString());
            ((CountDialogFragment) f).dismiss();
        });
        // Lets the dismissals finish so the next call starts with no alerts left.
        manager.executePendingTransactions();
        return titles;
    }

    private void respond(ResponseMasterData master, ResponseItems items, ResponseSearchCount count) {
        // One items call is shared by both items callbacks.
        Call<ResponseItems> itemsCall = service.fetchItems(new RequestItems());
        new MasterDataCallback(progress, record).onResponse(service.fetchMasterData(new RequestMasterData("1")), Response.success(master));
        new ItemsWithoutErrorCallback(progress, record).onResponse(itemsCall, Response.success(items));
        new ItemsResponseCallback(progress, record, manager).onResponse(itemsCall, Response.success(items));
        new SearchItemsCallback(progress, record, manager).onResponse(service.searchSongs(new RequestSearch("a")), Response.success(items));
        new SearchCountCallback(progress, record, manager).onResponse(service.fetchSearchCount(new RequestSearchCount("a")), Response.success(count));
    }

    @Test
    public void statusFalseSendsNullOrShowsTheGenericError() {
        respond(new ResponseMasterData(), new ResponseItems(), new ResponseSearchCount());
        manager.executePendingTransactions();
        assertFalse(progress.isAdded());
        // Only two entries: the three callbacks that take the manager show an alert and send
        // nothing to record.
        assertEquals(Arrays.asList(null, null), results);
        // One generic error for each manager callback, in the order they were called.
        assertEquals(List.of("Something went wrong!", "Something went wrong!", "Something went wrong!"), alerts());
    }

    @Test
    public void failedCallClosesTheProgressAndSendsNullOrShowsTheConnectionError() {
        IOException down = new IOException("down");
        Call<ResponseItems> itemsCall = service.fetchItems(new RequestItems());
        new MasterDataCallback(progress, record).onFailure(service.fetchMasterData(new RequestMasterData("1")), down);
        manager.executePendingTransactions();
        assertFalse(progress.isAdded());
        // The previous callback closed the progress dialog, so showProgress runs again for a
        // fresh, shown one before the next callback.
        showProgress();
        new ItemsWithoutErrorCallback(progress, record).onFailure(itemsCall, down);
        manager.executePendingTransactions();
        assertFalse(progress.isAdded());
        showProgress();
        new ItemsResponseCallback(progress, record, manager).onFailure(itemsCall, down);
        manager.executePendingTransactions();
        assertFalse(progress.isAdded());
        // These two receive the already closed progress dialog; only their alerts are checked.
        new SearchItemsCallback(progress, record, manager).onFailure(itemsCall, down);
        new SearchCountCallback(progress, record, manager).onFailure(service.fetchSearchCount(new RequestSearchCount("a")), down);
        assertEquals(Arrays.asList(null, null), results);
        assertEquals(List.of("Connection Error", "Connection Error", "Connection Error"), alerts());
    }

    @Test
    public void nullBodySendsNullOrShowsTheGenericError() {
        // A success response with a null body must end the same way as status false.
        respond(null, null, null);
        manager.executePendingTransactions();
        assertFalse(progress.isAdded());
        assertEquals(Arrays.asList(null, null), results);
        assertEquals(List.of("Something went wrong!", "Something went wrong!", "Something went wrong!"), alerts());
    }
}
