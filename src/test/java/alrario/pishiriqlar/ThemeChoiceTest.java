/*
 * Robolectric tests of the theme setting. Choosing a row in the theme sheet applies its night mode
 * and stores its name under "ui_mode" in "theme_prefs_key". Application start-up initialises ads
 * and reapplies the stored mode.
 */
package alrario.pishiriqlar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import app.recipes.DialogClickListener;

@RunWith(RobolectricTestRunner.class)
public class ThemeChoiceTest {

    @Test
    public void themeRowAppliesAndStoresMode() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // Each row holds a view id, the expected night mode and the stored name. The generated id
        // matches no theme row, so it stands for any other choice and maps to the system mode.
        Object[][] rows = {
                {R.id.llDarkMode, AppCompatDelegate.MODE_NIGHT_YES, "Dark"},
                {R.id.llDayMode, AppCompatDelegate.MODE_NIGHT_NO, "Light"},
                {View.generateViewId(), AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, "System"}};
        for (Object[] row : rows) {
            BottomSheetDialog dialog = new BottomSheetDialog(activity);
            dialog.show();
            View view = new View(activity);
            view.setId((Integer) row[0]);

            // With action 1 and a theme row, the listener dismisses the sheet, applies the mode
            // and stores its name.
            new DialogClickListener(dialog, 1, activity).onClick(view);
            assertFalse(dialog.isShowing());
            assertEquals(row[1], AppCompatDelegate.getDefaultNightMode());
            assertEquals(row[2], activity.getSharedPreferences("theme_prefs_key", Context.MODE_PRIVATE)
                    .getString("ui_mode", null));
        }
    }

    @Test
    public void startUpInitialisesAdsAndAppliesStoredMode() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        // Idling lets the SDK's completion callback run, which InitListener logs.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowLog.getLogsForTag("ads").stream()
                .anyMatch(log -> log.msg.equals("initialization completed")));

        app.getSharedPreferences("theme_prefs_key", Context.MODE_PRIVATE).edit().putString("ui_mode", "Dark").apply();
        // onCreate is called a second time by hand so that it reads the newly stored "Dark" mode.
        app.onCreate();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
    }
}
