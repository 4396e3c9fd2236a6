/*
 * Shows one recipe's detail screen: it reads the row whose _id came in the intent's "id" extra,
 * builds a RecipeDetail, and fills the title, toolbar background, preparation, time, image,
 * favourite star and ingredient list from it. Button clicks go to MainClickListener with different
 * flag values, and a banner plus, when enough time has passed, an interstitial ad are loaded. The
 * recipe, fab, titleRecipe and colToolbar fields are set in onCreate and must be set before
 * getRecipe or getFab runs. finishSuper and callSuperFinish let outside callbacks reach
 * Activity.finish past the overridden finish.
 */
package alrario.pishiriqlar;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.yandex.mobile.ads.common.AdRequestConfiguration;
import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoader;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import text.IngredientParser;

import app.recipes.DatabaseHelper;
import app.recipes.FinishAction;
import app.recipes.IngredientAdapter;
import app.recipes.MainClickListener;
import app.recipes.RecipeDetail;

import ads.AdLoadListener;
import ads.BannerAdLoader;
import ads.InterstitialAdManager;

public final class Main2Activity extends AppCompatActivity {
    public static final int DEFAULT_FLAG = 0;

    /**
     * Filled once in onCreate from the cursor row; read through getRecipe, which throws if
     * onCreate has not set it yet.
     */
    public RecipeDetail recipe;
    public CollapsingToolbarLayout colToolbar;
    public TextView titleRecipe;
    public FloatingActionButton fab;
    /**
     * Stays null until onCreate reaches the ad setup; finish checks it before touching the
     * interstitial.
     */
    public InterstitialAdManager adManager;

    /**
     * If throwUninitializedPropertyAccessException ever returned, the trailing throw null would
     * still end the method with a NullPointerException.
     */
    public RecipeDetail getRecipe() {
        RecipeDetail recipeDetail = this.recipe;
        if (recipeDetail != null) {
            return recipeDetail;
        }
        // Mirrors a Kotlin lateinit check: an unset field raises
        // UninitializedPropertyAccessException naming the property.
        Intrinsics.throwUninitializedPropertyAccessException("recipe");
        throw null;
    }

    public FloatingActionButton getFab() {
        FloatingActionButton floatingActionButton = this.fab;
        if (floatingActionButton != null) {
            return floatingActionButton;
        }
        Intrinsics.throwUninitializedPropertyAccessException("fab");
        throw null;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main2);

        Intent intent = getIntent();
        // Precondition: the extra must name an existing _id, since the column reads below assume
        // the cursor sits on a row; a missing extra gives 0.
        int id = intent.getIntExtra("id", 0);

        SQLiteDatabase db = new DatabaseHelper(this).openDatabase();
        Cursor c = db.rawQuery("SELECT * FROM tab WHERE _id=" + id + " ORDER BY RANDOM()", null);
        Intrinsics.checkNotNullExpressionValue(c, "db.rawQuery(\n           …RANDOM()\", null\n        )");
        c.moveToFirst();

        View findViewById = findViewById(R.id.title_recipe);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.title_recipe)");
        titleRecipe = (TextView) findViewById;

        View findViewById2 = findViewById(R.id.toolbar_layout);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(R.id.toolbar_layout)");
        colToolbar = (CollapsingToolbarLayout) findViewById2;

        View findViewById3 = findViewById(R.id.fabFav);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(R.id.fabFav)");
        fab = (FloatingActionButton) findViewById3;

        // Column 5 holds a drawable name turned into a resource id; RecipeDetail takes columns 0
        // to 4, that id, then column 6, so the table's column order must match this mapping.
        String uriImage = c.getString(5);
        Intrinsics.checkNotNullExpressionValue(uriImage, "c.getString(5)");
        int img = getResources().getIdentifier(uriImage, "drawable", getPackageName());
        recipe = new RecipeDetail(
                c.getInt(0),
                c.getString(1),
                c.getString(2),
                c.getString(3),
                c.getString(4),
                img,
                c.getString(6)
        );
         // Closed right after copying, so everything later reads from recipe rather than the
         // cursor.
         c.close();

        // The nested null checks stand in for lateinit checks; both fields were just assigned, so
        // the normal path reaches the return inside.
        TextView textView = titleRecipe;
        if (textView != null) {
            textView.setText(getRecipe().title);
            CollapsingToolbarLayout collapsingToolbarLayout = colToolbar;
            if (collapsingToolbarLayout != null) {
                collapsingToolbarLayout.setBackgroundResource(getRecipe().img);

                ((TextView) findViewById(R.id.tvPreparation)).setText(getRecipe().preparation);
                ((TextView) findViewById(R.id.tvTime)).setText(" " + getRecipe().time + " min.");
                ((ImageView) findViewById(R.id.imageRecipe)).setImageResource(getRecipe().img);
                findViewById(R.id.imgBtnBackRecipes).setOnClickListener(new MainClickListener(this, DEFAULT_FLAG));

                findViewById(R.id.imgBtnShare).setOnClickListener(new MainClickListener(this, 1));

                // Any fav value other than the exact string "false", including null, shows the
                // filled star.
                if (Intrinsics.areEqual(getRecipe().fav, "false")) {
                    getFab().setImageResource(R.drawable.ic_baseline_star_outline_24);
                } else {
                    getFab().setImageResource(R.drawable.ic_baseline_star_24);
                }

                getFab().setOnClickListener(new MainClickListener(this, 2));

                // The single ingredients string is split into the list the IngredientAdapter
                // displays.
                List<String> splitedIngs = IngredientParser.parse(getRecipe().ingredients);

                RecyclerView recyclerView = findViewById(R.id.recIngredients);

                recyclerView.setLayoutManager(new LinearLayoutManager(this));
                RecyclerView.Adapter<?> adapter = new IngredientAdapter(this, splitedIngs);
                recyclerView.setAdapter(adapter);

                String bannerAdUnit = getResources().getString(R.string.yandex_banner_2);
                Intrinsics.checkNotNullExpressionValue(bannerAdUnit, "resources.getString(R.string.yandex_banner_2)");
                View findViewById4 = findViewById(R.id.frameLayout);
                Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById<FrameLayout>(R.id.frameLayout)");
                BannerAdLoader.load(this, bannerAdUnit, (ViewGroup) findViewById4);

                InterstitialAdManager interstitialAdManager = new InterstitialAdManager(this);
                this.adManager = interstitialAdManager;
                String interstitialAdUnit = getResources().getString(R.string.yandex_mezh1);
                Intrinsics.checkNotNullExpressionValue(interstitialAdUnit, "resources.getString(R.string.yandex_mezh1)");
                FinishAction finishAction = new FinishAction(this, 2);
                Context context = interstitialAdManager.activity;
                // Mode 0 is MODE_PRIVATE; the last load time sits under "mezh_2" in the same
                // "theme_prefs_key" file MyApplication reads the UI mode from, and the 0 default
                // lets a first run pass the check.
                SharedPreferences sharedPreferences = context.getSharedPreferences("theme_prefs_key", 0);
                long lastLoadTime = sharedPreferences.getLong("mezh_2", 0L);
                // Load an interstitial at most once every five minutes
                if (System.currentTimeMillis() - lastLoadTime > 300000) {
                    // If the stored time is 200000 ms old the difference is not above 300000 and
                    // nothing loads; at 300001 ms a new loader starts. The listener receives the
                    // preferences and key along with the manager.
                    InterstitialAdLoader interstitialAdLoader = new InterstitialAdLoader(context);
                    interstitialAdLoader.setAdLoadListener(
                            new AdLoadListener(sharedPreferences, "mezh_2", finishAction, interstitialAdManager));
                    interstitialAdLoader.loadAd(new AdRequestConfiguration.Builder(interstitialAdUnit).build());
                }

                return;
            }

            Intrinsics.throwUninitializedPropertyAccessException("colToolbar");
            throw null;
        }

        Intrinsics.throwUninitializedPropertyAccessException("titleRecipe");
        throw null;
    }

    /**
     * Static bridge so code holding a Main2Activity can run Activity.finish without re-entering
     * the overridden finish and its ad logic.
     */
    public static void finishSuper(Main2Activity main2Activity) {
        main2Activity.callSuperFinish();
    }

    @Override
    public void finish() {
        // Shows the loaded interstitial when there is one, otherwise runs a FinishAction at once;
        // this method never calls super.finish itself, so closing must come through
        // callSuperFinish.
        InterstitialAdManager interstitialAdManager = this.adManager;
        if (interstitialAdManager != null) {
            FinishAction finishAction = new FinishAction(this, 0);
            InterstitialAd interstitialAd = interstitialAdManager.interstitialAd;
            if (interstitialAd != null) {
                // The manager's stored activity is the host the ad is shown over.
                interstitialAd.show(interstitialAdManager.activity);
            } else {
                finishAction.invoke();
            }
        }
    }

    private void callSuperFinish() {
        super.finish();
    }
}
