/*
 * Wraps a deferred, argument-free call as a Kotlin Function0, so it can be passed where a Kotlin
 * lambda is expected. One class covers both behaviours, and the action code chooses between them.
 */
package app.recipes;

import android.content.Context;

import alrario.pishiriqlar.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The action decides the target: 8 finishes a MainActivity, any other value gives the target
 * context's settings (the "theme_prefs_key" preferences).
 */
public final class ContextAction extends Lambda<Object> implements Function0<Object> {
    public final int action;
    public final Object target;

    public ContextAction(int action, Object target) {
        // super(0) declares the lambda's arity: invoke takes no arguments.
        super(0);
        this.action = action;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.action) {
            // For this code the target must be a MainActivity, or the cast fails.
            case 8:
                ((MainActivity) this.target).finish();
                return Unit.INSTANCE;
            default:
                // The preferences come back typed as Object, so the caller has to cast them.
                return ((Context) this.target).getSharedPreferences("theme_prefs_key", Context.MODE_PRIVATE);
        }
    }
}
