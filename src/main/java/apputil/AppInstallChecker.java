/*
 * Reports whether a package is installed by asking the package manager for its info; the
 * NameNotFoundException it throws for an unknown package becomes false.
 */
package apputil;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppInstallChecker {

    /**
     * Asks the package manager whether the package is installed.
     */
    public static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
