/*
 * Maps each view id name to the int of its R.id counterpart, so a lookup through ViewIds finds the
 * same view as one through R.id. Any id used here must exist in the layouts' generated R class, or
 * this class does not compile.
 */
package app;

import com.lanvorio.lyriclines.R;

/**
 * The view ids that the adapters, MainActivity and the Java and Kotlin fragments look up, each the
 * R.id of the same name.
 */
public final class ViewIds {
    public static final int actionSearch = R.id.actionSearch;
    public static final int action_back = R.id.action_back;
    public static final int action_swipe_refresh = R.id.action_swipe_refresh;
    public static final int adView = R.id.adView;
    public static final int album = R.id.album;
    public static final int animation_view = R.id.animation_view;
    public static final int app_name = R.id.app_name;
    public static final int content = R.id.content;
    public static final int image = R.id.image;
    public static final int lyrics = R.id.lyrics;
    public static final int music = R.id.music;
    public static final int person_image = R.id.person_image;
    public static final int rateUs = R.id.rateUs;
    public static final int recycler_view = R.id.recycler_view;
    public static final int search_view = R.id.search_view;
    public static final int singers = R.id.singers;
    /**
     * Kept under its own odd name; the value is whatever R.id.something holds, with nothing added.
     */
    public static final int something = R.id.something;
    public static final int swipe_refresh = R.id.swipe_refresh;
    public static final int title = R.id.title;
    public static final int year = R.id.year;
}
