package util;

import com.ss.aris.BuildConfig;

public final class MGUtils {
    public static final MGUtils INSTANCE = new MGUtils();

    private MGUtils() {
    }

    /** Whether this is a debug build. */
    public boolean isDebug() {
        return BuildConfig.DEBUG;
    }
}
