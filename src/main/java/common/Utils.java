/*
 * Maps a stored mode name to an AppCompat night-mode setting, which takes effect app-wide.
 */
package common;

import androidx.appcompat.app.AppCompatDelegate;

/**
 * Applies the app's night mode.
 */
public class Utils {

    /**
     * "Dark" turns night mode on, "Light" off; any other mode follows the system.
     */
    public static void applyUiMode(String mode) {
        // The comparison is exact and case-sensitive, so "dark" falls through to the system
        // default. A null mode throws NullPointerException.
        if (mode.equals("Dark")) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else if (mode.equals("Light")) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        }
    }
}
