/*
 * Lets code that expects a Kotlin Function0 close a Main2Activity. MainClickListener, for example,
 * builds one with code 1 for its exit path.
 */
package app.recipes;

import alrario.pishiriqlar.Main2Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * action 0 closes through finishSuper; any other value calls finish. invoke returns
 * Unit.INSTANCE whatever the action.
 */
public final class FinishAction extends Lambda<Object> implements Function0<Object> {
    /**
     * Both methods switch on this code but have only two outcomes, so any non-zero code, negative
     * ones included, behaves like 1.
     */
    public final int action;
    public final Main2Activity activity;

    public final void performAction() {
        int action = this.action;
        Main2Activity activity = this.activity;
        switch (action) {
            case 0:
                Main2Activity.finishSuper(activity);
                return;
            case 1:
                activity.finish();
                return;
            default:
                activity.finish();
                return;
        }
    }

    public FinishAction(Main2Activity activity, int action) {
        // The 0 given to Lambda is the function's arity, which matches Function0.
        super(0);
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        Unit done = Unit.INSTANCE;
        switch (this.action) {
            case 0:
                performAction();
                return done;
            case 1:
                performAction();
                return done;
            default:
                performAction();
                return done;
        }
    }
}
