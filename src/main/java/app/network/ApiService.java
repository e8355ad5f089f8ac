/*
 * Retrofit interface for the backend. Each method POSTs its argument as a JSON body to a path
 * relative to the client's base URL, and returns a Call to execute or enqueue. The items,
 * most-searched-songs and search endpoints all answer with ResponseItems.
 */
package app.network;

import com.lanvorio.lyriclines.models.RequestItems;
import com.lanvorio.lyriclines.models.RequestMasterData;
import com.lanvorio.lyriclines.models.RequestSearch;
import com.lanvorio.lyriclines.models.RequestSearchCount;
import com.lanvorio.lyriclines.models.ResponseItems;
import com.lanvorio.lyriclines.models.ResponseMasterData;
import com.lanvorio.lyriclines.models.ResponseSearchCount;
import com.lanvorio.lyriclines.models.Song;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ApiService {
    @POST("init-search-count")
    Call<ResponseSearchCount> fetchSearchCount(@Body RequestSearchCount requestSearchCount);

    @POST("items")
    Call<ResponseItems> fetchItems(@Body RequestItems requestItems);

    @POST("master-data")
    Call<ResponseMasterData> fetchMasterData(@Body RequestMasterData requestMasterData);

    /**
     * Sends a Song as the request body instead of a request model, yet reads back the same list
     * response as items.
     */
    @POST("most-searched-songs")
    Call<ResponseItems> fetchMostSearchedSongs(@Body Song song);

    @POST("search")
    Call<ResponseItems> searchSongs(@Body RequestSearch requestSearch);
}
