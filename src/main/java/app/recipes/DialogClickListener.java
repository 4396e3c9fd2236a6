/*
 * Routes a click to one of three handlers chosen by an action code fixed at construction. The
 * target and payload are held as untyped objects and cast only inside onClick. One handler passes
 * a dialog to the main activity. One dismisses a dialog and then runs a callback. One dismisses a
 * bottom sheet, applies the UI mode picked by the clicked view and saves it under ui_mode in the
 * theme_prefs_key preferences.
 */
package app.recipes;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import common.Utils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import alrario.pishiriqlar.MainActivity;
import alrario.pishiriqlar.R;

/**
 * The action decides the types: 0 takes a MainActivity with a Dialog, 1 a BottomSheetDialog with a
 * Context, and any other value a Function0 with a Dialog.
 */
public final class DialogClickListener implements View.OnClickListener {
    /**
     * Payload and target must match the action code, because a mismatch is not caught when the
     * listener is built and only fails with a ClassCastException on the first click.
     */
    public final Object payload;
    public final int action;
    public final Object target;

    public DialogClickListener(Object target, int action, Object payload) {
        this.action = action;
        this.target = target;
        this.payload = payload;
    }
    
    /**
     * Action 2 goes to the default branch, which casts target to Function0.
     */
    public DialogClickListener(Dialog payload, ContextAction target) {
        this(target, 2, payload);
    }

    @Override
    public void onClick(View view) {
        int i = this.action;
        Object payload = this.payload;
        Object target = this.target;
        switch (i) {
            case 0:
                ((MainActivity) target).clearTitleAndExit((Dialog) payload);
                return;

            default:
                Dialog dialog = (Dialog) payload;
                Function0<?> onDialogClosed = (Function0<?>) target;
                Intrinsics.checkNotNullParameter(dialog, "$dd");
                Intrinsics.checkNotNullParameter(onDialogClosed, "$onDialogClosed");
                // The dialog is dismissed first, so the callback always runs after it has closed.
                dialog.dismiss();
                onDialogClosed.invoke();
                return;
            case 1:
                BottomSheetDialog dia = (BottomSheetDialog) target;
                Context context = (Context) payload;
                Intrinsics.checkNotNullParameter(dia, "$bottomDialog");
                Intrinsics.checkNotNullParameter(context, "$this_showDarkModeDialog");
                dia.dismiss();
                // The clicked view's id picks the mode: llDarkMode gives Dark, llDayMode gives
                // Light, and any other view gives System.
                String mode = view.getId() == R.id.llDarkMode ? "Dark" : (view.getId() == R.id.llDayMode) ? "Light" : "System";
                Utils.applyUiMode(mode);
                // The mode is applied before it is stored, and apply writes asynchronously, so the
                // saved value can briefly lag the mode in use.
                SharedPreferences prefs = context.getSharedPreferences("theme_prefs_key", Context.MODE_PRIVATE);
                SharedPreferences.Editor e = prefs.edit();
                e.putString("ui_mode", mode);
                e.apply();
                return;
        }
    }
}
