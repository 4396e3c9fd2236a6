/*
 * Starts the detail screen for the recipe at the clicked position and passes its id as the "id"
 * extra. The list must be the one the grid shows, in the same order, or a different recipe opens.
 */
package adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.util.List;

import alrario.pishiriqlar.Main2Activity;

import app.recipes.RecipeSummary;

/**
 * Opens the detail screen of the clicked recipe. The number only tells the callers apart.
 */
public final class ItemClickListener implements AdapterView.OnItemClickListener {
    public final Activity activity;
    public final List<RecipeSummary> items;

    public ItemClickListener(Activity activity, List<RecipeSummary> items, int action) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(activity, Main2Activity.class);
        // The id is read from the list, not from the id argument that onItemClick receives.
        intent.putExtra("id", items.get(position).id);
        activity.startActivity(intent);
    }
}
