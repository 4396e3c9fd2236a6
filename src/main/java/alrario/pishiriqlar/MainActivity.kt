/*
 * Runs the main screen, which shows a recipe grid from the local database, a home banner ad and a
 * navigation drawer. It also loads a native ad, subscribes once to a push topic and, on Android 13
 * or later, asks for notification permission at most once every two days. The native ad loader
 * started in onCreate writes the shared nativeAd field, and onBackPressed reads it. On back, the
 * first of these that applies runs: the open drawer closes, a promo dialog shows if a "title" is
 * stored, an ad exit dialog shows if an ad has loaded, or the default back behaviour runs.
 */
package alrario.pishiriqlar

import adapters.GridAdapter
import adapters.ItemClickListener
import ads.BannerAdLoader
import ads.NativeAdLoadHandler
import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.GridView
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.material.navigation.NavigationView
import com.google.firebase.messaging.FirebaseMessaging
import com.yandex.mobile.ads.nativeads.NativeAd
import com.yandex.mobile.ads.nativeads.NativeAdException
import com.yandex.mobile.ads.nativeads.NativeAdLoader
import com.yandex.mobile.ads.nativeads.NativeAdRequestConfiguration
import com.yandex.mobile.ads.nativeads.NativeAdView
import com.yandex.mobile.ads.nativeads.NativeAdViewBinder
import java.util.ArrayList
import app.recipes.ContextAction
import app.recipes.DatabaseHelper
import app.recipes.DialogClickListener
import app.recipes.NotificationPermissionHandler
import app.recipes.OpenAppClickListener
import app.recipes.RecipeSummary
import app.recipes.TargetClickListener

class MainActivity : AppCompatActivity(), NavigationView.OnNavigationItemSelectedListener {
    /**
     * Set from the load callback in onCreate and null until an ad arrives, so a back press made
     * before loading finishes skips the ad dialog and exits normally.
     */
    var nativeAd: NativeAd? = null

    /**
     * Storing an empty "title" makes the isNotEmpty check in onBackPressed fail, so the promo
     * dialog is not offered again. Calling super.onBackPressed rather than this class's override
     * skips every dialog check for this exit.
     */
    fun clearTitleAndExit(dg: Dialog) {
        val sp = getSharedPreferences("app", Context.MODE_PRIVATE)
        sp.edit().apply {
            putString("title", "")
            apply()
        }

        dg.dismiss()
        super.onBackPressed()
    }

    /**
     * The checks run in a fixed order and each one returns early, so at most one of these happens
     * per press: drawer close, promo dialog, ad dialog or default back.
     */
    override fun onBackPressed() {
        val drawerLayout: DrawerLayout = findViewById(R.id.drawer_layout)
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawers()
            return
        }

        val sp = getSharedPreferences("app", Context.MODE_PRIVATE)
        // The promo dialog appears only while "title" holds a non-empty string; an absent key
        // reads as "" and is skipped.
        if (sp.getString("title", "")!!.isNotEmpty()) {
            val dg = Dialog(this).apply {
                requestWindowFeature(Window.FEATURE_NO_TITLE)
                window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                setContentView(R.layout.exit_dialog)
            }
            dg.findViewById<TextView>(R.id.tvAppNameExitDialog).text = sp.getString("title", "")
            dg.findViewById<TextView>(R.id.tvAppDescExitDialog).text =
                sp.getString("message", "")
            dg.findViewById<TextView>(R.id.bottom_title).text =
                sp.getString("bottom_title", "")
            // The confirm button gets the prefs too, so its listener can read the stored promo
            // values.
            dg.findViewById<ImageView>(R.id.btnOK)
                .setOnClickListener(OpenAppClickListener(this, dg, sp))
            dg.findViewById<ImageView>(R.id.btnCancel)
                .setOnClickListener(DialogClickListener(this, 0, dg))
            dg.show()
            return
        }

        if (nativeAd != null) {
            val onClickListener = ContextAction(8, this)
            val inflater =
                layoutInflater.inflate(R.layout.yandex_native_adview_main, null)
            // The inflated layout's root is cast to NativeAdView, so that root must be one; the
            // builder maps each ad asset to its view by id.
            val nativeAdView = NativeAdViewBinder.Builder(inflater as NativeAdView)
                .setAgeView(inflater.findViewById(R.id.age)).setBodyView(inflater.findViewById(R.id.body))
                .setCallToActionView(inflater.findViewById(R.id.call_to_action)).setDomainView(inflater.findViewById(R.id.domain))
                .setFaviconView(inflater.findViewById(R.id.favicon)).setFeedbackView(inflater.findViewById(R.id.feedback))
                .setIconView(inflater.findViewById(R.id.icon)).setMediaView(inflater.findViewById(R.id.media)).setPriceView(inflater.findViewById(R.id.price))
                .setRatingView(inflater.findViewById(R.id.rating)).setReviewCountView(inflater.findViewById(R.id.review_count))
                .setSponsoredView(inflater.findViewById(R.id.sponsored)).setTitleView(inflater.findViewById(R.id.title))
                .setWarningView(inflater.findViewById(R.id.warning)).build()

            // If binding throws, no dialog appears and this back press falls through to the plain
            // exit.
            try {
                // Binding comes before creating the dialog, so a NativeAdException leaves nothing
                // on screen and falls into the catch below.
                nativeAd!!.bindNativeAd(nativeAdView)

                inflater.visibility = View.VISIBLE

                val dg = Dialog(this).apply {
                    requestWindowFeature(Window.FEATURE_NO_TITLE)
                    window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    setContentView(R.layout.exit_ad_dialog)
                }

                dg.findViewById<View>(R.id.tvExit)
                    .setOnClickListener(DialogClickListener(dg, onClickListener))
                dg.findViewById<View>(R.id.tvCancel)
                    .setOnClickListener(TargetClickListener(8, dg))
                // The bound ad view goes into the card only after binding succeeds; the dialog
                // itself comes from a separate layout.
                dg.findViewById<CardView>(R.id.cardAd).addView(inflater)
                dg.show()
            } catch (e: NativeAdException) {
                Log.d("TAGTAG", "exception: ${e.message}")
                super.onBackPressed()
            }
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        val toolbar: Toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)

        val drawer: DrawerLayout = findViewById(R.id.drawer_layout)
        val navigationView: NavigationView = findViewById(R.id.nav_view)

        val toggle = ActionBarDrawerToggle(
            this, drawer, toolbar,
            R.string.navigation_drawer_open, R.string.navigation_drawer_close
        )
        drawer.addDrawerListener(toggle)
        toggle.syncState()
        navigationView.setNavigationItemSelectedListener(this)

        val gridview = findViewById<GridView>(R.id.gridview)
        val dbManager = DatabaseHelper(this)
        val db = dbManager.openDatabase()
        // Rows come newest first by _id; column 2 holds a drawable resource name, not an id.
        val cursor = db.rawQuery("SELECT _id, title, Field8 FROM tab ORDER BY _id DESC", null)

        // With no rows, moveToFirst leaves the cursor after the last row, so the loop never runs
        // and the grid stays empty.
        cursor.moveToFirst()

        val gridDatas = ArrayList<RecipeSummary>()

        while (!cursor.isAfterLast) {
            // getIdentifier returns 0 when no drawable has that name, and 0 is then stored as the
            // image id.
            val resID = resources.getIdentifier(
                cursor.getString(2), "drawable",
                packageName
            )
            // The adapter and the click listener receive the same list, so a clicked grid position
            // indexes the row that was drawn.
            gridDatas.add(RecipeSummary(cursor.getInt(0), cursor.getString(1), resID))
            cursor.moveToNext()
        }

        cursor.close()
        gridview.adapter = GridAdapter(this, gridDatas)
        gridview.onItemClickListener =
            ItemClickListener(this, gridDatas, 2)

        findViewById<ImageView>(R.id.imgInfo).setOnClickListener(TargetClickListener(7, this))

        FirebaseMessaging.getInstance().isAutoInitEnabled = true
        val authPrefs = getSharedPreferences("auth", 0)
        // The topic subscription is retried on every onCreate until the "auth" prefs hold
        // subscribed = true. The completion handler receives those prefs.
        if (!authPrefs.getBoolean("subscribed", false)) {
            FirebaseMessaging.getInstance().subscribeToTopic("pishiriqlar")
                .addOnCompleteListener(NotificationPermissionHandler(authPrefs))
        }

        val bannerAdView = findViewById<ViewGroup>(R.id.frameLayout)
        BannerAdLoader.load(this, resources.getString(R.string.yandex_banner_home), bannerAdView)

        // Loading is asynchronous; the callback only stores the ad, and display happens later in
        // onBackPressed.
        NativeAdLoader(this).apply {
            setNativeAdLoadListener(NativeAdLoadHandler { ad -> this@MainActivity.nativeAd = ad })
            loadAd(
                NativeAdRequestConfiguration.Builder(resources.getString(R.string.yandex_native_home))
                    .build()
            )
        }

        // This message is used only as the body of the rationale dialog below.
        var text = ""
        if ("".isBlank()) {
            text =
                "Вам нужно включить уведомления вручную. Разрешите доступ к уведомлениям чтобы быть в курсе событий. " +
                        "Нажмите кнопку \"Настройки\" и дайте разрешение на Уведомления"
        }

        val sp = getSharedPreferences("theme_prefs_key", MODE_PRIVATE)
        // The launcher is registered in onCreate, before the activity starts, as the result API
        // requires; its result goes to a handler holding the "theme_prefs_key" prefs.
        val requestPermissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
            NotificationPermissionHandler(sp)
        )

        // POST_NOTIFICATIONS is a runtime permission only from API 33, so older devices never
        // reach a prompt here.
        if (Build.VERSION.SDK_INT >= 33 && !NotificationManagerCompat.from(this).areNotificationsEnabled()) {
            val t = sp.getLong("notify_not_allowed_time", 172810000L)

            // 2 * 24 * 60 * 60 * 1000 = 172,800,000 ms, which is two days. If the stored time is
            // t, a prompt can appear again only once the current time reaches t + 172,800,000.
            if ((System.currentTimeMillis() - t) >= 2 * 24 * 60 * 60 * 1000L) {
                val permission = Manifest.permission.POST_NOTIFICATIONS
                if (ContextCompat.checkSelfPermission(
                        this,
                        permission
                    ) != PackageManager.PERMISSION_GRANTED
                ) {

                    // A rationale flag of true means the user has already refused once. The system
                    // prompt is then not relaunched; a custom dialog is shown instead, and only if
                    // the stored count is positive.
                    if (shouldShowRequestPermissionRationale(permission)) {
                        // Additional rationale should be displayed
                        val count = sp.getInt("notify_not_allowed_count", 0)
                        if (count > 0) {
                            AlertDialog.Builder(this).apply {
                                setTitle("Уведомления отключены")
                                setMessage(text)

                                // The button opens this app's system details page, where the user
                                // can turn notifications on by hand.
                                setPositiveButton("Настройки") { dialog, _ ->
                                    dialog.dismiss()
                                    if (Build.VERSION.SDK_INT >= 33) {
                                        val intent =
                                            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                                        intent.data = Uri.fromParts("package", packageName, null)
                                        startActivity(intent)
                                    }
                                }

                                // Showing a window for an activity that is finishing can fail, so
                                // the dialog is shown only while the activity is still live.
                                if (!isFinishing) {
                                    show()
                                }
                                create()
                            }
                        }
                    } else {
                        requestPermissionLauncher.launch(permission)
                    }
                }

            }

        }
    }

    /**
     * Returning false leaves the tapped drawer item unselected; no item performs any action here.
     */
    override fun onNavigationItemSelected(menuItem: MenuItem): Boolean {
        return false
    }
}
