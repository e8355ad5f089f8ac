/*
 * Robolectric tests of helper classes that need no server: the cache file writer and its file-type
 * suffixes, the string-building helpers and the font cache. Each test calls the helpers directly
 * and pins their output.
 */
package com.lanvorio.lyriclines;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import app.dialog.FontCache;

import d.a.a.z.CacheFileWriter;
import d.a.a.z.FileType;
import d.b.a.a.ToStringHelper;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LibraryTest {
    @Test
    public void cacheFileWriterCopiesIntoATempFileOfTheCache() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File file = new CacheFileWriter(context, "https://x/anim.json?v=2").writeToCache(
                new ByteArrayInputStream("{\"v\":1}".getBytes(StandardCharsets.UTF_8)), FileType.JSON);
        assertEquals(new File(context.getCacheDir(), "lottie_cache_httpsxanimjsonv2.temp.json"), file);
        assertEquals("{\"v\":1}", new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        // The boolean picks the temp suffix: false gives a plain .json, true gives .temp.zip for
        // ZIP.
        assertEquals("lottie_cache_abc.json", CacheFileWriter.buildFileName("a/b?c", FileType.JSON, false));
        assertEquals("lottie_cache_abc.temp.zip", CacheFileWriter.buildFileName("a/b?c", FileType.ZIP, true));
    }

    @Test
    public void fileTypeMatchesTheSuffixOrFallsBackToJson() {
        // Only a .zip suffix gives ZIP; any other name, .lottie included, falls back to JSON.
        assertEquals(FileType.ZIP, FileType.forFile("anim.zip"));
        assertEquals(FileType.JSON, FileType.forFile("anim.json"));
        assertEquals(FileType.JSON, FileType.forFile("anim.lottie"));
        assertEquals(".temp.zip", FileType.ZIP.tempExtension());
    }

    @Test
    public void stringHelpersBuildOnWhatTheBuilderHolds() {
        assertEquals("ab-c", ToStringHelper.appendTwoStrings(new StringBuilder("ab"), "-", "c"));
        assertEquals(11, ToStringHelper.scaleInt(7, 3, 2, 1));
        // The class's simple name is written on both sides of the first separator and the second
        // closes it, giving "String is String.".
        assertEquals("String is String.", ToStringHelper.simpleNames(String.class, new StringBuilder(), " is ", "."));
        assertEquals(11f, ToStringHelper.lerp(5, 1, 2, 3), 0f);
        // Only the strings and ints after the leading 4 appear in the result, in argument order.
        assertEquals("at 3 of 9", ToStringHelper.buildStringWithInts(4, "at ", 3, " of ", 9));
    }

    @Test
    public void fontCacheStartsEmptyAndNeedsItsAssets() {
        Context context = RuntimeEnvironment.getApplication();
        // A new cache holds no typefaces, and a null AssetManager is refused at construction with
        // a NullPointerException.
        assertTrue(new FontCache(context.getAssets()).typefaces.isEmpty());
        assertThrows(NullPointerException.class, () -> new FontCache(null));
    }
}
