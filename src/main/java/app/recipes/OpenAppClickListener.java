/*
 * Uses two preference files. The activity's app file has its title overwritten with an empty
 * string. The file passed in supplies app_url and type, and type decides which screen the click
 * opens.
 */
package app.recipes;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import alrario.pishiriqlar.MainActivity;

/**
 * Clears the stored title, dismisses the dialog and opens the saved link, store page or main screen
 */
public final class OpenAppClickListener implements View.OnClickListener {

    public final MainActivity activity;
    public final Dialog dialog;
    public final SharedPreferences prefs;
    
    public OpenAppClickListener(MainActivity activity, Dialog dialog, SharedPreferences prefs) {
        this.activity = activity;
        this.dialog = dialog;
        this.prefs = prefs;
    }    

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        MainActivity mainActivity = this.activity;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        Dialog dialog = this.dialog;
        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        // Mode 0 is MODE_PRIVATE.
        SharedPreferences prefs = mainActivity.getSharedPreferences("app", 0);
        android.content.SharedPreferences.Editor editor = prefs.edit();
        editor.putString("title", "");
        editor.apply();
        dialog.dismiss();
        SharedPreferences prefs2 = this.prefs;
        String appUrl = prefs2.getString("app_url", "");
        String type = prefs2.getString("type", "");
        // The VIEW intent on the raw app_url is used only when type is url. For type package,
        // app_url becomes the id in a market details URI. Any other type, including a missing one
        // read as empty, reopens MainActivity.
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse(appUrl));
        if (Intrinsics.areEqual(type, "package")) {
            intent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + appUrl));
        } else if (!Intrinsics.areEqual(type, "url")) {
            intent = new Intent(mainActivity, MainActivity.class);
        }
        mainActivity.startActivity(intent);
    }
}
