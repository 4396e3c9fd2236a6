/*
 * Shows a list of ingredient strings in a RecyclerView, one ingredients_it row per item, each held
 * by an IngredientViewHolder. Binding sets the row's text and attaches a new TargetClickListener
 * with code 6 that receives the holder.
 */
package app.recipes;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import alrario.pishiriqlar.R;

import java.util.List;

public final class IngredientAdapter extends RecyclerView.Adapter {

    /**
     * This is a raw list, and each element is cast to CharSequence on bind, so a non-text element
     * fails there. The caller's list is kept as is, so changes to it appear only after the adapter
     * is notified.
     */
    public final List items;
    
    public IngredientAdapter(Context mContext, List items) {
        super();
        // The context is only null-checked and is never stored.
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.ingredients_it, parent, false);
        Intrinsics.checkNotNullExpressionValue(v, "v");
        return new IngredientViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        IngredientViewHolder ingredientViewHolder = (IngredientViewHolder) holder;
        Intrinsics.checkNotNullParameter(ingredientViewHolder, "holder");
        CharSequence item = (CharSequence) this.items.get(position);
        TextView textView = ingredientViewHolder.title;
        textView.setText(item);
        RelativeLayout relativeLayout = ingredientViewHolder.row;
        // A fresh listener is created on every bind, so a recycled row never keeps the listener of
        // the item it showed before.
        TargetClickListener listener = new TargetClickListener(6, ingredientViewHolder);
        relativeLayout.setOnClickListener(listener);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }
}
