/*
 * One click handler for three unrelated targets, chosen by the action code. The target is stored
 * as Object and cast on every click. It must match the code given to the constructor, or the click
 * fails with a ClassCastException.
 */
package app.recipes;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import alrario.pishiriqlar.InfoActivity;

/**
 * The action decides the target: 6 toggles an IngredientViewHolder's check box, 7 opens
 * InfoActivity from an Activity, and any other value dismisses a Dialog.
 */
public final class TargetClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public TargetClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (this.action) {
            case 6:
                CheckBox checkBox = ((IngredientViewHolder) this.target).checkBox;
                // Flips the current state, so two clicks leave the box as it was.
                checkBox.setChecked(!checkBox.isChecked());
                return;
            case 7:
                Activity activity = (Activity) this.target;
                // The new screen is started from the stored activity, not from the clicked view's
                // context.
                activity.startActivity(new Intent(activity, InfoActivity.class));
                return;
            default:
                ((Dialog) this.target).dismiss();
        }
    }
}
