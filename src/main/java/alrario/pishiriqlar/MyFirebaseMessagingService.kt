/*
 * Receives Firebase Cloud Messaging data messages, saves their fields to the "app" shared
 * preferences, and, unless the type is "mute", posts a notification. The type decides what a tap
 * opens: a Play Store page for "package", the app_url for "url", and MainActivity for anything
 * else. An image downloaded from the message replaces the default large icon when it decodes. On
 * Android O and later the "pishiriqlar" channel is created before each notify, and every
 * notification uses id 0, so a new one replaces the previous one.
 */
package alrario.pishiriqlar

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

class MyFirebaseMessagingService : FirebaseMessagingService() {


    /**
     * New tokens are only logged, and nothing here sends them anywhere.
     */
    override fun onNewToken(token: String) {
        Log.d("fcm", "Refreshed token: $token")

        Log.d("fcm", "send the token to server: $token")
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Handle FCM messages here.
        Log.d("fcm", "data is not null")

        // Absent keys read as null, and putString with null removes that key, so stale values from
        // an earlier message do not survive.
        val type = remoteMessage.data["type"]
        val title = remoteMessage.data["title"]
        val message = remoteMessage.data["message"]
        val appUrl = remoteMessage.data["app_url"]
        val image = remoteMessage.data["image"]
        val bottomTitle = remoteMessage.data["bottom_title"]


        val editor = getSharedPreferences("app", Context.MODE_PRIVATE).edit()
        editor.putString("type", type)
        editor.putString("title", title)
        editor.putString("message", message)
        editor.putString("app_url", appUrl)
        editor.putString("image", image)
        editor.putString("bottom_title", bottomTitle)
        // Only an empty type matches here, not a missing one, and then the stored title is
        // cleared.
        if (type == "") {
            editor.putString("title", "")
        }
        // apply writes asynchronously, so the values may not be on disk yet when the notification
        // is shown.
        editor.apply()
        if (type != "mute") {
            // A missing field leaves its part of the notification out: no type opens MainActivity,
            // no image keeps the default large icon.
            var intent = Intent(Intent.ACTION_VIEW)
            // This data only matters for type "url", because the other branches replace the whole
            // intent.
            intent.data = appUrl?.let { Uri.parse(it) }
            if (type == "package") {
                intent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=$appUrl")
                )
            } else if (type != "url") {
                intent = Intent(this, MainActivity::class.java)
            }
            // API 31 and later require an explicit mutability flag, so FLAG_IMMUTABLE is used
            // there. Older versions use FLAG_UPDATE_CURRENT with the same request code 0.
            val pendingIntent: PendingIntent =
                if (Build.VERSION.SDK_INT >= 31) {
                    PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE)
                } else {
                    PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
                }
            val soundiUri: Uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            val notificationBuilder = NotificationCompat.Builder(this, "pishiriqlar")
            notificationBuilder.setContentTitle(title)
            notificationBuilder.setContentText(message)
            notificationBuilder.setAutoCancel(true)
            notificationBuilder.setSound(soundiUri)
            notificationBuilder.setChannelId("pishiriqlar")
            notificationBuilder.setSmallIcon(R.drawable.icmain)
            notificationBuilder.setColorized(true)
            notificationBuilder.setContentIntent(pendingIntent)
            notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(resources, R.drawable.icmain))
            var bitmapIcon: Bitmap? = null
            try {
                // A malformed URL throws MalformedURLException, which is an IOException, so it
                // ends in the default icon instead of a crash.
                val url = URL(image)
                val httpCon: HttpURLConnection =
                    url.openConnection() as HttpURLConnection
                httpCon.setDoInput(true)
                httpCon.connect()
                // decodeStream returns null for bytes that are not an image, which leaves
                // bitmapIcon null.
                bitmapIcon = httpCon.getInputStream().use { BitmapFactory.decodeStream(it) }
                httpCon.disconnect()
            } catch (exception: IOException) {
            }
            // A failed download keeps the default large icon set above.
            if (bitmapIcon != null) notificationBuilder.setLargeIcon(bitmapIcon)
            val notificationManager =
                getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            // Calling createNotificationChannel on an existing channel only updates its name and
            // description, so repeating it for every message keeps the user's settings.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val notificationChannel =
                    NotificationChannel("pishiriqlar", "FCM Channel pishiriqlar", NotificationManager.IMPORTANCE_DEFAULT)
                notificationChannel.enableVibration(true)
                notificationChannel.enableLights(true)
                notificationChannel.lightColor = ContextCompat.getColor(applicationContext, R.color.colorPrimary)
                notificationManager.createNotificationChannel(notificationChannel)
            }
            val notification: Notification = notificationBuilder.build()
            notificationManager.notify(0, notification)
        }

    }


}
