/*
 * Copies an input stream into a file in the application cache directory, naming the file from a
 * cache key and a file type. writeToCache always asks for the temporary extension, so its files
 * end in .temp plus the type's extension.
 */
package d.a.a.z;

import android.content.Context;

import d.b.a.a.ToStringHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CacheFileWriter {
    public final String cacheKey;
    public final Context context;

    public CacheFileWriter(Context context, String cacheKey) {
        // Keeps the application context rather than the context the caller passed.
        this.context = context.getApplicationContext();
        this.cacheKey = cacheKey;
    }

    public File writeToCache(InputStream is, FileType extension) throws IOException {
        File file = new File(this.context.getCacheDir(), buildFileName(this.cacheKey, extension, true));
        // The nested finally blocks close the output file and then the input stream even when
        // reading or writing throws.
        try {
            OutputStream fos = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[1024];
                while (true) {
                    int read = is.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    fos.write(buffer, 0, read);
                }
                fos.flush();
            } finally {
                fos.close();
            }
        } finally {
            is.close();
        }
        return file;
    }

    public static String buildFileName(String key, FileType extension, boolean isTemp) {
        // Non-word characters are stripped from the key, so "my-anim 1" with JSON and isTemp true
        // gives lottie_cache_myanim1.temp.json; keys differing only in such characters map to one
        // file.
        return ToStringHelper.builderOf("lottie_cache_").append(key.replaceAll("\\W+", "")).append(isTemp ? extension.tempExtension() : extension.extension).toString();
    }
}
