/*
 * Static wrappers over two platform calls: one reads the usage-stats app-op mode for a uid and
 * package, the other marks a shortcut builder as not long-lived.
 */
package app.compat;

import android.app.AppOpsManager;
import android.content.pm.ShortcutInfo;

import androidx.annotation.NonNull;

public final class SystemCompat {

    /**
     * The NoThrow variant reports a denied op through its returned mode constant instead of
     * throwing.
     */
    public static int checkUsageStats(@NonNull AppOpsManager appOpsManager, int uid, @NonNull String packageName) {
        return appOpsManager.unsafeCheckOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, uid, packageName);
    }

    public static void disableLongLived(@NonNull ShortcutInfo.Builder shortcutBuilder)
    {
        shortcutBuilder.setLongLived(/* longLived = */ false);
    }

}
