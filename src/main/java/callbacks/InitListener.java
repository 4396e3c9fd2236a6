/*
 * Logs a debug line under the "ads" tag when the ads SDK reports that initialisation has finished.
 * The start-up test looks for exactly that message.
 */
package callbacks;

import android.util.Log;

import com.yandex.mobile.ads.common.InitializationListener;

/**
 * Told when the ads SDK has finished its initialisation. The number and the target it is made
 * with change nothing here.
 */
public final class InitListener implements InitializationListener {

    public InitListener(int action, Object target) {
    }

    @Override
    public void onInitializationCompleted() {
        Log.d("ads", "initialization completed");
    }
}
