/*
 * Sets up process-wide services at app start: it activates AppMetrica analytics with automatic
 * activity tracking, initializes the Yandex Mobile Ads SDK and applies the saved UI mode.
 * lazyConfig is built from a ContextAction but not computed until first accessed.
 */
package alrario.pishiriqlar;

import android.app.Application;
import android.content.SharedPreferences;

import app.recipes.ContextAction;

import com.yandex.metrica.YandexMetrica;
import com.yandex.metrica.YandexMetricaConfig;
import com.yandex.mobile.ads.common.MobileAds;

import callbacks.InitListener;

import kotlin.Lazy;
import kotlin.LazyKt;

import util.AppUtils;

public final class MyApplication extends Application {
    public static final int DEFAULT_FLAG = 0;

    public final Lazy<Object> lazyConfig = LazyKt.lazy(new ContextAction(9, this));

    @Override
    public void onCreate() {
        super.onCreate();

        YandexMetricaConfig config = YandexMetricaConfig.newConfigBuilder("YOUR_APPMETRICA_API_KEY").build();
        YandexMetrica.activate(getApplicationContext(), config);

        YandexMetrica.enableActivityAutoTracking(this);
        MobileAds.initialize(this, new InitListener(18, this));

        // Apply the stored UI mode at application startup
        SharedPreferences prefs = getSharedPreferences("theme_prefs_key", MODE_PRIVATE);
        // A missing key yields "", and the null check keeps applyUiMode from ever receiving null.
        String uiMode = prefs.getString("ui_mode", "");
        AppUtils.applyUiMode(uiMode != null ? uiMode : "");
    }
}
