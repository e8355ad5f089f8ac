/*
 * Pairs an asset manager with an initially empty map of typefaces keyed by string, plus a static
 * slot for a shared instance; a null asset manager is rejected.
 */
package app.dialog;

import android.content.res.AssetManager;
import android.graphics.Typeface;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class FontCache {
    public static FontCache instance;
    public final AssetManager assetManager;
    public final HashMap<String, Typeface> typefaces;

    public FontCache(AssetManager _mgr) {
        Intrinsics.checkNotNullParameter(_mgr, "_mgr");
        this.assetManager = _mgr;
        this.typefaces = new HashMap<>();
    }
}
