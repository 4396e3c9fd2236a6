/*
 * Robolectric tests for incoming push messages and for MainActivity's notification permission
 * flow. receive builds a data-only message and hands it to a fresh messaging service. It then
 * returns the notification posted with id 0, so the tests expect the service to notify under that
 * id and to store the message in the "app" preferences. The permission tests turn notifications
 * off before start-up. They then drive denial, grant, the rationale dialog and the two-day wait
 * through the "theme_prefs_key" preferences.
 */
package alrario.pishiriqlar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.RemoteMessage;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;

import app.recipes.NotificationPermissionHandler;

@RunWith(RobolectricTestRunner.class)
public class PushAndPermissionTest {

    private static Notification receive(String type, String image) {
        Bundle data = new Bundle();
        data.putString("type", type);
        data.putString("title", "Yangi retsept");
        data.putString("message", "Bugun: somsa");
        data.putString("app_url", "uz.example.app");
        data.putString("image", image);
        data.putString("bottom_title", "Bepul");
        // onMessageReceived is called directly, so no messaging backend is involved.
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(new RemoteMessage(data));
        NotificationManager nm = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        // Returns null when nothing was posted, which the mute test relies on.
        return shadowOf(nm).getNotification(0);
    }

    private static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    @Test
    public void messageIsStoredAndNotifiedWithDownloadedIcon() throws Exception {
        byte[] png = Files.readAllBytes(Paths.get("src/main/res/drawable/icmain.png"));
        // Port 0 lets the system pick a free port, which is read back to build the image URL. The
        // handler serves the app's own PNG icon, so the download decodes to a real bitmap.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/i.png", exchange -> {
            exchange.sendResponseHeaders(200, png.length);
            exchange.getResponseBody().write(png);
            exchange.close();
        });
        server.start();
        try {
            Notification n = receive("package", "http://127.0.0.1:" + server.getAddress().getPort() + "/i.png");
            assertEquals("Yangi retsept", n.extras.getString(Notification.EXTRA_TITLE));
            assertEquals("Bugun: somsa", n.extras.getString(Notification.EXTRA_TEXT));
            assertEquals("pishiriqlar", n.getChannelId());
            assertNotNull(n.getLargeIcon());
            // A "package" type makes the notification open the store page for the stored app_url.
            assertEquals("market://details?id=uz.example.app",
                    shadowOf(n.contentIntent).getSavedIntent().getDataString());
        } finally {
            server.stop(0);
        }
        SharedPreferences app = prefs("app");
        assertEquals("Yangi retsept", app.getString("title", null));
        assertEquals("uz.example.app", app.getString("app_url", null));
        assertEquals("Bepul", app.getString("bottom_title", null));
    }

    @Test
    public void otherTypesOpenTheirTargetAndFailedImageKeepsDefaultIcon() {
        // Nothing listens on port 1 on loopback, so the download fails and a default large icon is
        // kept.
        Notification url = receive("url", "http://127.0.0.1:1/none.png");
        assertNotNull(url.getLargeIcon());
        // For the "url" type, the stored app_url becomes the intent data unchanged.
        assertEquals("uz.example.app", shadowOf(url.contentIntent).getSavedIntent().getDataString());

        Notification plain = receive("", "http://127.0.0.1:1/none.png");
        assertEquals(MainActivity.class.getName(),
                shadowOf(plain.contentIntent).getSavedIntent().getComponent().getClassName());
        // An empty type falls back to opening MainActivity and leaves the stored title empty.
        assertEquals("", prefs("app").getString("title", null));

        // A null type and a null image also fall back to MainActivity, without failing on the
        // missing image.
        Notification noTypeOrImage = receive(null, null);
        assertEquals(MainActivity.class.getName(),
                shadowOf(noTypeOrImage.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void muteStoresMessageWithoutNotification() {
        // "mute" posts nothing but still stores the message, type included.
        assertNull(receive("mute", "http://127.0.0.1:1/none.png"));
        assertEquals("mute", prefs("app").getString("type", null));
    }

    @Test
    public void topicSubscriptionIsRemembered() {
        // Starting MainActivity subscribes to a topic and, once that succeeds, sets "subscribed"
        // in the "auth" preferences.
        Robolectric.setupActivity(MainActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(prefs("auth").getBoolean("subscribed", false));

        SharedPreferences failed = prefs("failed");
        // The handler is given a task that has already failed, and it must leave the flag unset.
        new NotificationPermissionHandler(failed).onComplete(Tasks.forException(new Exception("offline")));
        assertFalse(failed.contains("subscribed"));
    }

    private static MainActivity startWithNotificationsOff() {
        Application app = RuntimeEnvironment.getApplication();
        // With notifications disabled, start-up decides whether to request the permission, show a
        // rationale or wait.
        shadowOf(app.getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        return Robolectric.setupActivity(MainActivity.class);
    }

    @Test
    public void permissionRequestCountsDenialsAndGrantClearsThem() {
        MainActivity activity = startWithNotificationsOff();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, request.requestedPermissions[0]);
        SharedPreferences sp = prefs("theme_prefs_key");

        // Each denial adds one to notify_not_allowed_count and stamps notify_not_allowed_time. A
        // later grant removes both keys.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(1, sp.getInt("notify_not_allowed_count", 0));
        assertTrue(sp.contains("notify_not_allowed_time"));

        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertFalse(sp.contains("notify_not_allowed_count"));
        assertFalse(sp.contains("notify_not_allowed_time"));
    }

    @Test
    public void afterDenialRationaleDialogOffersSettings() {
        // One earlier denial plus a set rationale flag make start-up show an explanation dialog
        // instead of requesting the permission again.
        prefs("theme_prefs_key").edit().putInt("notify_not_allowed_count", 1).apply();
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setShouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS, true);
        MainActivity activity = startWithNotificationsOff();

        assertNull(shadowOf(activity).getLastRequestedPermission());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The positive button opens this app's details page in system settings.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:alrario.pishiriqlar", settings.getDataString());
    }

    @Test
    public void noRequestWithinTwoDaysOfDenial() {
        // A denial stamped just now falls inside the two-day wait, so start-up makes no request.
        prefs("theme_prefs_key").edit().putLong("notify_not_allowed_time", System.currentTimeMillis()).apply();
        MainActivity activity = startWithNotificationsOff();
        assertNull(shadowOf(activity).getLastRequestedPermission());
    }
}
