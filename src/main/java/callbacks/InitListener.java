package callbacks;

import android.util.Log;

import com.yandex.mobile.ads.common.InitializationListener;

/**
 * Told when the ads SDK has finished its initialisation.
 */
public final class InitListener implements InitializationListener {
    public final int action;
    public final Object target;

    public InitListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public void onInitializationCompleted() {
        Log.d("ads", "initialization completed");
    }
}
