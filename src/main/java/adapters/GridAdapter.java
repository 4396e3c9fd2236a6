/*
 * Backs a grid with one cell per RecipeSummary. The count and items come straight from the list,
 * and each item's id is the recipe's own id. Each cell shows the recipe's image resource and
 * title. Cells are reused through a holder kept in the view tag, so the image view is looked up
 * only when a cell is first inflated.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import alrario.pishiriqlar.R;

import app.recipes.RecipeImageHolder;
import app.recipes.RecipeSummary;

/**
 * A grid cell for each recipe: its picture and its title.
 */
public final class GridAdapter extends BaseAdapter {
    public final Context context;
    public final List<RecipeSummary> items;

    public GridAdapter(Context context, List<RecipeSummary> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Returns the recipe's id rather than the position, so when the list is ordered newest
        // first, position 0 reports the highest id.
        return items.get(position).id;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View cell = convertView;
        RecipeImageHolder holder;
        // A null convertView means there is no recycled cell. The cell is inflated with
        // attachToRoot false because the grid attaches it itself, and the image view is kept in
        // the tag for later reuse.
        if (cell == null) {
            cell = LayoutInflater.from(context).inflate(R.layout.grid_item, parent, false);
            holder = new RecipeImageHolder();
            holder.image = cell.findViewById(R.id.image);
            cell.setTag(holder);
        } else {
            holder = (RecipeImageHolder) cell.getTag();
        }
        RecipeSummary item = items.get(position);
        // The image comes from the holder, but the title view is found again on every call.
        holder.image.setImageResource(item.img);
        ((TextView) cell.findViewById(R.id.title)).setText(item.title);
        return cell;
    }
}
