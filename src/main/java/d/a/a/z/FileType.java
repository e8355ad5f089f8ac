/*
 * Lists the cache file types and maps a file name to one by its ending, falling back to JSON with
 * a logged warning when neither ending matches.
 */
package d.a.a.z;

import com.airbnb.lottie.utils.Logger;

import d.b.a.a.ToStringHelper;

public enum FileType {
    JSON(".json"),
    ZIP(".zip");
    
    public final String extension;

    private FileType(String extension) {
        this.extension = extension;
    }

    public static FileType forFile(String name) {
        // Types are checked in declaration order, so JSON is tried before ZIP; a null name throws
        // NullPointerException.
        for (FileType type : values()) {
            if (name.endsWith(type.extension)) {
                return type;
            }
        }
        Logger.warning("Unable to find correct extension for " + name);
        return JSON;
    }

    public String tempExtension() {
        return ToStringHelper.builderOf(".temp").append(this.extension).toString();
    }

    @Override // java.lang.Enum, java.lang.Object
    public String toString() {
        return this.extension;
    }
}
