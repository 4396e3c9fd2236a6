package app.recipes;

import actions.Action;

import alrario.pishiriqlar.Main2Activity;

import lambdas.FunctionBase;

import results.NoValue;

/**
 * action 0 closes through finishSuper; any other value calls finish. invoke returns
 * NoValue.INSTANCE whatever the action.
 */
public final class FinishAction extends FunctionBase implements Action {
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
        super(0);
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        NoValue done = NoValue.INSTANCE;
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
