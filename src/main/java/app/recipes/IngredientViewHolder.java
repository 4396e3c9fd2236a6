/*
 * Caches the title text, the clickable row layout and the checkbox of one ingredient row. Each is
 * looked up once by id when the holder is created, so binding needs no further lookups.
 */
package app.recipes;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import alrario.pishiriqlar.R;

public final class IngredientViewHolder extends RecyclerView.ViewHolder {

    public final TextView title;
    public final RelativeLayout row;
    public final CheckBox checkBox;
    
    public IngredientViewHolder(View itemView) {
        super(itemView);
        // Each lookup is null-checked before the cast, so a layout missing tt, rel or checkIngre
        // fails at holder creation rather than later on bind.
        View titleView = itemView.findViewById(R.id.tt);
        Intrinsics.checkNotNullExpressionValue(titleView, "itemView.findViewById(R.id.tt)");
        this.title = (TextView) titleView;
        View rowView = itemView.findViewById(R.id.rel);
        Intrinsics.checkNotNullExpressionValue(rowView, "itemView.findViewById(R.id.rel)");
        this.row = (RelativeLayout) rowView;
        View checkBoxView = itemView.findViewById(R.id.checkIngre);
        Intrinsics.checkNotNullExpressionValue(checkBoxView, "itemView.findViewById(R.id.checkIngre)");
        this.checkBox = (CheckBox) checkBoxView;
    }
}
