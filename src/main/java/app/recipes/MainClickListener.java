/*
 * Handles three Main2Activity buttons through one listener chosen by an action code. Code 0 leaves
 * the screen, showing an interstitial ad first if one is loaded. Code 1 shares the current recipe
 * as plain text. Any other code toggles the favourite flag: it writes column Field9 of table tab
 * for the recipe's id, then, on success, updates the star icon and the in-memory RecipeDetail so
 * the next click flips it back.
 */
package app.recipes;

import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.Toast;

import ads.InterstitialAdManager;

import com.yandex.mobile.ads.interstitial.InterstitialAd;

import kotlin.jvm.internal.Intrinsics;

import alrario.pishiriqlar.Main2Activity;
import alrario.pishiriqlar.R;

public final class MainClickListener implements View.OnClickListener {

    public final int action;
    public final Main2Activity activity;
    
    public MainClickListener(Main2Activity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        int action = this.action;
        Main2Activity activity = this.activity;
        switch (action) {
            case 0:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                InterstitialAdManager adManager = activity.adManager;
                // When adManager is null the click returns without closing the screen.
                if (adManager != null) {
                    FinishAction finishAction = new FinishAction(activity, 1);
                    InterstitialAd interstitialAd = adManager.interstitialAd;
                    // When an ad is loaded it is shown and the FinishAction built above is not
                    // invoked here. With no ad loaded, that FinishAction (code 1) calls finish at
                    // once.
                    if (interstitialAd != null) {
                        interstitialAd.show(adManager.activity);
                        return;
                    } else {
                        finishAction.invoke();
                        return;
                    }
                }
                return;
            case 1:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                // The shared text is the title, ingredients and preparation under fixed headings,
                // followed by a store link built from the package name.
                RecipeDetail recipeDetail = activity.getRecipe();
                RecipeDetail recipeDetail2 = activity.getRecipe();
                RecipeDetail recipeDetail3 = activity.getRecipe();
                String packageName = activity.getPackageName();
                String string = recipeDetail.title + "\n\n Mahsulotlar: \n\n" + recipeDetail2.ingredients + "\n\n Tayyorlash usuli: \n\n" + recipeDetail3.preparation + "\n\nhttps://play.google.com/store/apps/details?id=" + packageName;
                // The subject is the app name, and the chooser title is a fixed string.
                intent.putExtra("android.intent.extra.SUBJECT", activity.getResources().getString(R.string.app_name));
                intent.putExtra("android.intent.extra.TEXT", string);
                activity.startActivity(Intent.createChooser(intent, "\u041f\u043e\u0434\u0435\u043b\u0438\u0442\u044c\u0441\u044f"));
                return;

            default:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // fav holds the string true or false. Any value other than exactly false, null
                // included, takes the removal branch.
                if (Intrinsics.areEqual(activity.getRecipe().fav, "false")) {
                    SQLiteDatabase db = new DatabaseHelper(activity).openDatabase();
                    ContentValues cv = new ContentValues();
                    cv.put("Field9", "true");
                    // The id is concatenated into the where clause. The icon and flag change
                    // whenever update does not return -1, so a result of 0 matched rows also
                    // counts as success.
                    if (db.update("tab", cv, "_id=" + activity.getRecipe().id, null) != -1) {
                        Toast.makeText(activity, "Tanlangan retseptlarga qo'shildi", Toast.LENGTH_SHORT).show();
                        activity.getFab().setImageResource(R.drawable.ic_baseline_star_24);
                        activity.getRecipe().fav = "true";
                    }

                } else {
                    SQLiteDatabase db = new DatabaseHelper(activity).openDatabase();
                    ContentValues cv = new ContentValues();
                    cv.put("Field9", "false");
                    if (db.update("tab", cv, "_id=" + activity.getRecipe().id, null) != -1) {
                        Toast.makeText(activity, "Tanlangan retseptlardan o'chirildi", Toast.LENGTH_SHORT).show();
                        activity.getFab().setImageResource(R.drawable.ic_baseline_star_outline_24);
                        activity.getRecipe().fav = "false";
                    }
                }
                return ;
        }
    }
}
