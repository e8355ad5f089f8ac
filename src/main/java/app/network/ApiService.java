package app.network;

import com.lanvorio.lyriclines.models.RequestItems;
import com.lanvorio.lyriclines.models.RequestMasterData;
import com.lanvorio.lyriclines.models.RequestSearch;
import com.lanvorio.lyriclines.models.RequestSearchCount;
import com.lanvorio.lyriclines.models.ResponseItems;
import com.lanvorio.lyriclines.models.ResponseMasterData;
import com.lanvorio.lyriclines.models.ResponseSearchCount;
import com.lanvorio.lyriclines.models.Song;

import k.i0.o;

/**
 * Path strings must match the service's endpoints; renaming one changes the request sent, not just
 * the method.
 */
public interface ApiService {
    @o("init-search-count")
    k.d_2<ResponseSearchCount> fetchSearchCount(@k.i0.a RequestSearchCount requestSearchCount);

    @o("items")
    k.d_2<ResponseItems> fetchItems(@k.i0.a RequestItems requestItems);

    @o("master-data")
    k.d_2<ResponseMasterData> fetchMasterData(@k.i0.a RequestMasterData requestMasterData);

    /**
     * This call takes a Song as its argument, yet reads the same ResponseItems type as items and
     * search.
     */
    @o("most-searched-songs")
    k.d_2<ResponseItems> fetchMostSearchedSongs(@k.i0.a Song song);

    @o("search")
    k.d_2<ResponseItems> searchSongs(@k.i0.a RequestSearch requestSearch);
}
