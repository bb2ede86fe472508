package lib.core.base;

import android.content.Context;

/**
 * Stand-in for the base library's context installer: keeps the application context.
 */
public class BaseContextInstaller {
    private static Context sContext;

    public static void install(Context context) {
        sContext = context;
    }
}
