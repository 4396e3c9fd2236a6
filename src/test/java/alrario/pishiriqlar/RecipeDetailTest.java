/*
 * Robolectric tests of the recipe detail screen. Each test opens Main2Activity with an "id" extra
 * for a recipe in the bundled database. They check the title and ingredient rows, the banner,
 * sharing, and the interstitial shown on the way back. They also check the favourite star, which
 * writes "true" or "false" into column Field9 of table tab.
 */
package alrario.pishiriqlar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.yandex.mobile.ads.banner.BannerAdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.recipes.DatabaseHelper;

import text.IngredientParser;

@RunWith(RobolectricTestRunner.class)
public class RecipeDetailTest {

    private static Main2Activity open(int id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Main2Activity.class).putExtra("id", id);
        // buildActivity is used because it can take the intent carrying the extra. Idling lets
        // posted work, including ad loading, complete.
        Main2Activity activity = Robolectric.buildActivity(Main2Activity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static String favourite(int id) {
        // A separate helper opens the same recipes.db, so it reads what the activity wrote.
        try (Cursor c = new DatabaseHelper(RuntimeEnvironment.getApplication()).openDatabase()
                .rawQuery("SELECT Field9 FROM tab WHERE _id=?", new String[]{String.valueOf(id)})) {
            // The id must exist. With no row, moveToFirst returns false and getString throws.
            c.moveToFirst();
            return c.getString(0);
        }
    }

    @Test
    public void showsRecipeAndTicksIngredientRows() {
        Main2Activity activity = open(1);
        RecyclerView rows = activity.findViewById(R.id.recIngredients);

        assertEquals("Somsa", activity.titleRecipe.getText().toString());
        // Recipe 1's ingredients give six rows.
        assertEquals(6, rows.getAdapter().getItemCount());
        assertTrue(((android.view.ViewGroup) activity.findViewById(R.id.frameLayout)).getChildAt(0) instanceof BannerAdView);
        CheckBox box = rows.getChildAt(0).findViewById(R.id.checkIngre);
        // Clicking the whole row, not the box itself, flips the row's check box each time.
        rows.getChildAt(0).performClick();
        assertTrue(box.isChecked());
        rows.getChildAt(0).performClick();
        assertFalse(box.isChecked());
        // Blank and whitespace-only lines are dropped, and the trailing newline adds nothing.
        assertEquals(java.util.Arrays.asList("1 dona", "2 dona"), IngredientParser.parse("1 dona\n\n  \n2 dona\n"));
    }

    @Test
    public void shareSendsRecipeTextThroughChooser() {
        Main2Activity activity = open(2);
        activity.findViewById(R.id.imgBtnShare).performClick();

        // Sharing goes through a chooser that wraps a plain text intent.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        String text = chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT);
        // The text begins with the title, then the ingredients heading and list. The method
        // follows, and the text ends with the app's store details id.
        assertTrue(text.startsWith("Chak-chak\n\n Mahsulotlar: \n\n3 dona tuxum"));
        assertTrue(text.contains("Tayyorlash usuli: \n\nTuxum va undan"));
        assertTrue(text.endsWith("details?id=alrario.pishiriqlar"));
    }

    @Test
    public void starMarksAndUnmarksFavourite() {
        Main2Activity activity = open(3);
        ImageView fab = activity.getFab();
        // Recipe 3 starts unmarked, which the outline star shows.
        assertEquals(R.drawable.ic_baseline_star_outline_24, shadowOf(fab.getDrawable()).getCreatedFromResId());

        // Each click flips Field9 in the database and swaps the drawable. Marking also shows a
        // toast.
        fab.performClick();
        assertEquals("true", favourite(3));
        assertEquals(R.drawable.ic_baseline_star_24, shadowOf(fab.getDrawable()).getCreatedFromResId());
        assertEquals("Tanlangan retseptlarga qo'shildi", ShadowToast.getTextOfLatestToast());

        fab.performClick();
        assertEquals("false", favourite(3));
        assertEquals(R.drawable.ic_baseline_star_outline_24, shadowOf(fab.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void backClosesThroughInterstitialAndNextOpenLoadsNone() {
        Main2Activity activity = open(1);
        // After idling, the interstitial has loaded and sits in the manager.
        assertNotNull(activity.adManager.interstitialAd);

        // The back button shows the ad. Its dismissal follows at once here, which clears the
        // manager and runs the finish action.
        activity.findViewById(R.id.imgBtnBackRecipes).performClick();
        assertNull(activity.adManager.interstitialAd);
        assertTrue(activity.isFinishing());

        // Opening again straight away loads no interstitial, so back finishes directly.
        Main2Activity again = open(1);
        assertNull(again.adManager.interstitialAd);
        again.onBackPressed();
        assertTrue(again.isFinishing());
    }
}
