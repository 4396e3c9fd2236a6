/*
 * Robolectric tests of the recipe grids. The main grid lists all three bundled recipes newest
 * first. The favourites screen lists only the rows whose Field9 is "true". Both grids open the
 * detail screen with the clicked recipe's id. clickCell builds a detached cell for the position
 * and passes it to performItemClick, which calls the grid's item click listener as a tap would.
 */
package alrario.pishiriqlar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.recipes.DatabaseHelper;

@RunWith(RobolectricTestRunner.class)
public class RecipeGridTest {

    private static void clickCell(GridView grid, int position) {
        // The id argument is 0, which has no effect because the listener reads the id from its own
        // list.
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, 0);
    }

    @Test
    public void mainGridShowsRecipesNewestFirstAndOpensOne() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        GridView grid = activity.findViewById(R.id.gridview);

        assertEquals(3, grid.getAdapter().getCount());
        // Item ids are recipe ids, so id 3 at position 0 and id 1 at position 2 show the
        // descending order.
        assertEquals(3, grid.getAdapter().getItemId(0));
        assertEquals(1, grid.getAdapter().getItemId(2));
        View cell = grid.getAdapter().getView(0, null, grid);
        assertEquals("Qatlama", ((TextView) cell.findViewById(R.id.title)).getText().toString());

        clickCell(grid, 1);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Main2Activity.class.getName(), started.getComponent().getClassName());
        // Position 1 holds recipe 2, whose id arrives as the int extra "id".
        assertEquals(2, started.getIntExtra("id", 0));
    }

    @Test
    public void infoButtonOpensInfoScreen() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        activity.findViewById(R.id.imgInfo).performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(InfoActivity.class.getName(), started.getComponent().getClassName());
        // Building InfoActivity from the started intent checks that the screen starts without
        // error.
        Robolectric.buildActivity(InfoActivity.class, started).setup();
    }

    @Test
    public void favouritesShowOnlyMarkedRecipesAndOpenOne() {
        ContentValues cv = new ContentValues();
        // Marks recipe 2 as a favourite directly in the database before the screen reads it.
        cv.put("Field9", "true");
        new DatabaseHelper(RuntimeEnvironment.getApplication()).openDatabase()
                .update("tab", cv, "_id=?", new String[]{"2"});

        FavActivity activity = Robolectric.setupActivity(FavActivity.class);
        GridView grid = activity.findViewById(R.id.gridview_fav);

        assertEquals(1, grid.getAdapter().getCount());
        // With at least one favourite, the empty-list text is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.textfavnotitem).getVisibility());
        clickCell(grid, 0);
        assertEquals(2, shadowOf(activity).getNextStartedActivity().getIntExtra("id", 0));
    }

    @Test
    public void favouritesWithNoneShowOnlyTheText() {
        FavActivity activity = Robolectric.setupActivity(FavActivity.class);

        assertEquals(View.VISIBLE, activity.findViewById(R.id.textfavnotitem).getVisibility());
        // With no favourites, no adapter is set at all and only the text shows.
        assertNull(((GridView) activity.findViewById(R.id.gridview_fav)).getAdapter());
    }
}
