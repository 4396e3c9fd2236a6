/*
 * Robolectric tests of MainActivity's back handling, which has four outcomes. Back closes an open
 * drawer, or shows a promotion dialog built from a message stored in the "app" preferences, or
 * shows a dialog holding the native ad, or finishes at once when there is no ad. Each test starts
 * a fresh activity and drains the main looper before pressing back.
 */
package alrario.pishiriqlar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.yandex.mobile.ads.nativeads.NativeAdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainBackPressTest {

    private static MainActivity start() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // Idling runs the work posted during start-up, so it has finished before the test acts.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static SharedPreferences storeMessage(MainActivity activity, String type, String url) {
        // The three text keys fill the dialog fields that the tests read back. The type and
        // app_url keys decide what OK opens.
        SharedPreferences sp = activity.getSharedPreferences("app", Context.MODE_PRIVATE);
        sp.edit().putString("title", "Yangi ilova").putString("message", "Sinab ko'ring")
                .putString("bottom_title", "Bepul").putString("type", type).putString("app_url", url).apply();
        return sp;
    }

    @Test
    public void openDrawerClosesFirst() {
        MainActivity activity = start();
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        // Opened without animation, so the drawer is fully open before back is pressed.
        drawer.openDrawer(GravityCompat.START, false);

        activity.onBackPressed();
        // The drawer slides shut over the next frames.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        // computeScroll steps the closing slide to its end before the drawer state is read.
        drawer.computeScroll();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        // Closing the drawer consumes the back press, so the activity stays open.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void promoDialogOpensStoredLinkByType() {
        // Each row holds the stored type, the stored app_url and the data expected on the opened
        // intent. Null means there is no link, so OK starts MainActivity instead.
        String[][] cases = {
                {"package", "uz.example.app", "market://details?id=uz.example.app"},
                {"url", "https://example.uz/", "https://example.uz/"},
                {"", "x", null}};
        for (String[] c : cases) {
            // Each case starts a new activity, so the dialog and the queue of started intents
            // belong to that case alone.
            MainActivity activity = start();
            SharedPreferences sp = storeMessage(activity, c[0], c[1]);
            activity.onBackPressed();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertEquals("Yangi ilova", ((TextView) dialog.findViewById(R.id.tvAppNameExitDialog)).getText().toString());
            assertEquals("Sinab ko'ring", ((TextView) dialog.findViewById(R.id.tvAppDescExitDialog)).getText().toString());
            assertEquals("Bepul", ((TextView) dialog.findViewById(R.id.bottom_title)).getText().toString());

            dialog.findViewById(R.id.btnOK).performClick();
            android.content.Intent opened = shadowOf(activity).getNextStartedActivity();
            if (c[2] == null) {
                assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
            } else {
                assertEquals(c[2], opened.getDataString());
            }
            // Both the link path and the fallback path clear the stored title to an empty string
            // and dismiss the dialog.
            assertEquals("", sp.getString("title", null));
            assertFalse(dialog.isShowing());
        }
    }

    @Test
    public void promoDialogCancelClearsTitleAndLeaves() {
        MainActivity activity = start();
        SharedPreferences sp = storeMessage(activity, "url", "https://example.uz/");
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();

        dialog.findViewById(R.id.btnCancel).performClick();
        assertEquals("", sp.getString("title", null));
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void adDialogShowsAdThenExitsOrCancels() {
        MainActivity activity = start();
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The card's first child is the native ad view, and its title view carries the ad's text.
        CardView card = dialog.findViewById(R.id.cardAd);
        assertTrue(card.getChildAt(0) instanceof NativeAdView);
        assertEquals("native-home", ((TextView) card.findViewById(R.id.title)).getText().toString());

        // Cancel only dismisses the dialog. Back can be pressed again to get a new dialog, whose
        // Exit button finishes the activity.
        dialog.findViewById(R.id.tvCancel).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tvExit).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void plainBackWithoutAdFinishes() {
        MainActivity activity = start();
        // With no native ad, back shows no dialog and finishes at once.
        activity.setNativeAd(null);

        activity.onBackPressed();
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(activity.isFinishing());
    }
}
