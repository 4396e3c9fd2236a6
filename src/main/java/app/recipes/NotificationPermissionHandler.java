/*
 * Keeps notification state in one SharedPreferences instance, written from two callbacks. A
 * completed task sets subscribed to true, but only on success. A permission result either records
 * a refusal, with a count and a time, or clears both refusal keys.
 */
package app.recipes;

import android.content.SharedPreferences;

import androidx.activity.result.ActivityResultCallback;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class NotificationPermissionHandler implements OnCompleteListener<Void>, ActivityResultCallback<Boolean> {

    public final SharedPreferences prefs;
    
    public NotificationPermissionHandler(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    @Override
    public void onComplete(Task task) {
        Intrinsics.checkNotNullParameter(task, "task");
        // A failed task writes nothing, so subscribed keeps whatever value it had before.
        if (task.isSuccessful()) {
            SharedPreferences p2 = this.prefs;
            android.content.SharedPreferences.Editor editor = p2.edit();
            editor.putBoolean("subscribed", true);
            editor.apply();
        }
    }

    @Override
    public void onActivityResult(Boolean result) {
        // Only an explicit false counts as a denial, while true or null clears the keys. For
        // example, a stored count of 2 becomes 3 and the time is set to now in milliseconds.
        boolean denied = Intrinsics.areEqual(result, Boolean.FALSE);
        SharedPreferences prefs = this.prefs;
        android.content.SharedPreferences.Editor editApply;
        if (denied) {
            int count = prefs.getInt("notify_not_allowed_count", 0);
            android.content.SharedPreferences.Editor editor = prefs.edit();
            editor.putInt("notify_not_allowed_count", count + 1);
            android.content.SharedPreferences.Editor editPutLong = editor.putLong("notify_not_allowed_time", System.currentTimeMillis());
            editApply = editPutLong;
        } else {
            android.content.SharedPreferences.Editor editor = prefs.edit();
            editor.remove("notify_not_allowed_time");
            android.content.SharedPreferences.Editor editRemoveTime = editor.remove("notify_not_allowed_count");
            editApply = editRemoveTime;
        }
        // Each branch builds its own edits, and a single asynchronous apply commits whichever set
        // was built.
        editApply.apply();
    }
}
