/*
 * Runs the launch screen. onCreate shows the splash banner for non-pro users and bumps a stored
 * session counter. It then either starts a Firebase Remote Config fetch whose completion goes to a
 * CallbackDispatcher or, when offline, shows a toast and routes at once. openLanguageOrNext sends
 * first-run users to LanguageFirstOpenActivity and everyone else through routeFromIntent, which
 * picks the next activity from the launching intent's extras and a stored preference and finishes
 * the splash after each start. requestConsentAndAds decides whether the splash ad loads right away
 * or waits on a consent check, and keeps any returned CountDownTimer so onDestroy can cancel it.
 */
package imagine.ai.art.photo.image.generator.Activity

import app.ads.core.ConsentCallback
import core.CoreController
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.meltato.android.sdk.utils.IkmSdkUtils
import com.meltato.android.sdk.widgets.IkmWidgetAdView
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.sdk_bmik.CmpTimeoutCoroutine
import com.google.sdk_bmik.CmpResultAction
import com.google.sdk_bmik.DebugLog
import com.google.sdk_bmik.AdsPreferences
import com.google.sdk_bmik.CmpSplashAdAction
import consent.ConsentInfoCallback
import imagine.ai.art.photo.image.generator.RemoteConfig as AppConstants
import imagine.ai.art.photo.image.generator.PreferenceHelper
import imagine.ai.art.photo.image.generator.R
import imagine.ai.art.photo.image.generator.utils.IAPHelper
import imagine.ai.art.photo.image.generator.utils.PrefManager
import network.ConnectionUtils
import app.dispatch2.CallbackDispatcher
import com.google.sdk_bmik.TrackingEventLogger
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

class SplashActivity : AppCompatActivity() {
    var version_text: TextView? = null
    /**
     * Holds the timer from loadSplashAd, set by requestConsentAndAds; it is null before that, and
     * also after the branch that hands the ad to the consent flow.
     */
    var countDownTimer: CountDownTimer? = null
    @JvmField
    var bannerAdView: IkmWidgetAdView? = null

    companion object {
        const val SPLASH_FLAG = 0
    }

    /**
     * "isuserFirst" defaults to true, so a device with nothing stored goes to
     * LanguageFirstOpenActivity; this class only reads the flag.
     */
    fun openLanguageOrNext() {
        try {
            if (PrefManager.getBoolean(this@SplashActivity, "isuserFirst", true)) {
                startActivity(
                    Intent(
                        this@SplashActivity,
                        LanguageFirstOpenActivity::class.java
                    ).setFlags(
                        Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                    )
                )
                // Finishing drops the splash from the back stack, so Back from the next screen
                // does not return here; each route in routeFromIntent does the same.
                finish()
            } else {
                routeFromIntent()
            }
        } catch (e: Exception) {
            // On an exception only the trace is printed, and if it came before startActivity, no
            // screen is opened.
            e.printStackTrace()
        }
    }

    /**
     * Every path applies the same priority: a "TaskId" extra opens SteadyAIFirebaseActivity with
     * that id and isFromSplash=true; otherwise a true "language_always_show" preference opens
     * LanguageFirstOpenActivity; otherwise MainActivity opens. The idKey branch differs only in
     * giving the MainActivity intent an "Id" extra and the action "main". Example: extras
     * {idKey:"a", TaskId:"b"} open SteadyAIFirebaseActivity with TaskId "b" and drop "a"; extras
     * {idKey:"a"} with the preference false open MainActivity carrying Id "a".
     */
    fun routeFromIntent() {
        try {
            // This is the default target with no extras, used when the launching intent has no
            // idKey string.
            var intent2 = Intent(this@SplashActivity, MainActivity::class.java).setFlags(
                Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            )
            if (intent != null) {
                if (intent.extras != null) {
                    // Bundle.getString yields null both for a missing key and for a value that is
                    // not a String, so either case takes the else branch.
                    if (intent.extras!!.getString(AppConstants.idKey) != null) {
                        val data1 = intent.getStringExtra(AppConstants.idKey)
                        intent2 = Intent(
                            this@SplashActivity,
                            MainActivity::class.java
                        ).setFlags(
                            Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                        )
                        // The value is copied under the key "Id", not under idKey.
                        intent2.putExtra("Id", data1)
                        try {
                            getIntent().getExtras()!!.getString("TaskId")
                        } catch (ignored: Exception) {
                            ignored.printStackTrace()
                        }
                        // TaskId wins over the Id just copied: when both are present, intent2 is
                        // never started.
                        if (getIntent() != null && getIntent()
                                .getExtras() != null && getIntent()
                                .getExtras()!!
                                .getString("TaskId") != null
                        ) {
                            val intent = Intent(
                                this@SplashActivity,
                                SteadyAIFirebaseActivity::class.java
                            ).setFlags(
                                Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                            )
                            intent.putExtra("TaskId", getIntent().getStringExtra("TaskId"))
                            intent.putExtra("isFromSplash", true)
                            startActivity(intent)
                            finish()
                        } else {
                            // The action "main" is set only on this Id-carrying path.
                            intent2.action = "main"
                            // When this preference is true, LanguageFirstOpenActivity opens
                            // instead and the Id in intent2 is dropped.
                            if (PreferenceHelper.getInstance(this@SplashActivity)
                                    .getBoolean("language_always_show")
                            ) {
                                startActivity(
                                    Intent(
                                        this@SplashActivity,
                                        LanguageFirstOpenActivity::class.java
                                    )
                                        .setFlags(
                                            Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                                        )
                                )
                            } else {
                                startActivity(intent2)
                            }
                            finish()
                        }
                    } else {
                        // Extras exist here but carry no idKey string, so the routing is the same,
                        // with intent2 left without an Id or action.
                        if (getIntent() != null && getIntent()
                                .getExtras() != null && getIntent()
                                .getExtras()!!
                                .getString("TaskId") != null
                        ) {
                            val intent1 = Intent(
                                this@SplashActivity,
                                SteadyAIFirebaseActivity::class.java
                            ).setFlags(
                                Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                            )
                            intent1.putExtra("TaskId", getIntent().getStringExtra("TaskId"))
                            intent1.putExtra("isFromSplash", true)
                            startActivity(intent1)
                            finish()
                        } else {
                            if (PreferenceHelper.getInstance(this@SplashActivity)
                                    .getBoolean("language_always_show")
                            ) {
                                startActivity(
                                    Intent(
                                        this@SplashActivity,
                                        LanguageFirstOpenActivity::class.java
                                    )
                                        .setFlags(
                                            Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                                        )
                                )
                            } else {
                                startActivity(intent2)
                            }
                            finish()
                        }
                    }
                } else {
                    // extras was null above, so the TaskId test here fails and routing falls to
                    // the preference check.
                    if (getIntent() != null && getIntent()
                            .getExtras() != null && getIntent()
                            .getExtras()!!
                            .getString("TaskId") != null
                    ) {
                        val intent1 = Intent(
                            this@SplashActivity,
                            SteadyAIFirebaseActivity::class.java
                        ).setFlags(
                            Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                        )
                        intent1.putExtra("TaskId", getIntent().getStringExtra("TaskId"))
                        intent1.putExtra("isFromSplash", true)
                        startActivity(intent1)
                        finish()
                    } else {
                        if (PreferenceHelper.getInstance(this@SplashActivity)
                                .getBoolean("language_always_show")
                        ) {
                            startActivity(
                                Intent(
                                    this@SplashActivity,
                                    LanguageFirstOpenActivity::class.java
                                )
                                    .setFlags(
                                        Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                                    )
                            )
                        } else {
                            startActivity(intent2)
                        }
                        finish()
                    }
                }
            } else {
                // The intent is null here, so the getIntent() != null test fails and this path
                // also reaches the preference check.
                if (getIntent() != null && getIntent()
                        .getExtras() != null && getIntent().getExtras()!!
                        .getString("TaskId") != null
                ) {
                    val intent = Intent(
                        this@SplashActivity,
                        SteadyAIFirebaseActivity::class.java
                    ).setFlags(
                        Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                    )
                    intent.putExtra("TaskId", getIntent().getStringExtra("TaskId"))
                    intent.putExtra("isFromSplash", true)
                    startActivity(intent)
                    finish()
                } else {
                    if (PreferenceHelper.getInstance(this@SplashActivity)
                            .getBoolean("language_always_show")
                    ) {
                        startActivity(
                            Intent(this@SplashActivity, LanguageFirstOpenActivity::class.java).setFlags(
                                Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                            )
                        )
                    } else {
                        startActivity(intent2)
                    }
                    finish()
                }
            }
        } catch (e: Exception) {
            // After any exception in the routing above, this fallback repeats the same priority
            // with a fresh MainActivity intent that carries no Id or action.
            var intent1 = Intent(this@SplashActivity, MainActivity::class.java).setFlags(
                Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            )
            if (getIntent() != null && getIntent()
                    .getExtras() != null && getIntent().getExtras()!!
                    .getString("TaskId") != null
            ) {
                val intent = Intent(
                    this@SplashActivity,
                    SteadyAIFirebaseActivity::class.java
                ).setFlags(
                    Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                )
                intent.putExtra("TaskId", getIntent().getStringExtra("TaskId"))
                intent.putExtra("isFromSplash", true)
                startActivity(intent)
                finish()
            } else {
                if (PreferenceHelper.getInstance(this@SplashActivity)
                        .getBoolean("language_always_show")
                ) {
                    startActivity(
                        Intent(
                            this@SplashActivity,
                            LanguageFirstOpenActivity::class.java
                        ).setFlags(
                            Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                        )
                    )
                } else {
                    startActivity(intent1)
                }
                finish()
                e.printStackTrace()
            }
        }
    }

    /**
     * The result depends on two AdsPreferences flags, both defaulting to false. With
     * "key_cmp_request_enable" false, or with h() returning false, the splash ad loads now.
     * Otherwise, if "sdk_cmp_status" is true, the ad loads now and the consent info is refreshed
     * alongside it. If it is false, the ad is handed to CmpSplashAdAction to wait on the consent
     * callbacks and a coroutine, and countDownTimer stays null.
     */
    fun requestConsentAndAds() {
        val isUserFirst = PrefManager.getBoolean(this@SplashActivity, "isuserFirst", true)
        // Language-screen and permission-screen native ads are preloaded only for first-run,
        // non-pro users, the same users openLanguageOrNext sends to LanguageFirstOpenActivity.
        if (isUserFirst && !IAPHelper.getIsPro(this@SplashActivity)) {
            val companion = CoreController
            companion.getRemoteConfig()
                .preloadNativeAd(this, "languagescr_bottom", "languagescr_bottom")
            companion.getRemoteConfig()
                .preloadNativeAd(this, "permissionscr_bottom", "permissionscr_bottom")
        }
        val remoteConfig = CoreController.getRemoteConfig()
        // One SplashHost instance is the callback for whichever splash load runs below.
        val splashScrCallback = SplashHost(this@SplashActivity, 4)
        val cmpCanAdRequest = AdsPreferences.getBoolean("sdk_cmp_status", false)
        val cmpRequestEnable = AdsPreferences.getBoolean("key_cmp_request_enable", false)
        DebugLog.logDebug("cmp,needRequest=$cmpRequestEnable,canRequestAd=$cmpCanAdRequest")
        var countDownTimerNoCMP: CountDownTimer? = null
        if (!cmpRequestEnable) {
            DebugLog.logDebug("cmp, not need request")
            countDownTimerNoCMP =
                remoteConfig.loadSplashAd(this, splashScrCallback)
        } else if (!IkmSdkUtils.h()) {
            DebugLog.logDebug("cmp, not connect internet")
            countDownTimerNoCMP =
                remoteConfig.loadSplashAd(this, splashScrCallback)
        } else {
            if (cmpCanAdRequest) {
                countDownTimerNoCMP =
                    remoteConfig.loadSplashAd(this, splashScrCallback)
                // The ad is already loading here, so this consent refresh runs beside it; the UMP
                // call takes the success listener first and the failure listener second.
                val params = ConsentRequestParameters.Builder()
                    .setTagForUnderAgeOfConsent(false)
                    .build()
                val consentInformation = UserMessagingPlatform.getConsentInformation(this)
                consentInformation.requestConsentInfoUpdate(
                    this,
                    params,
                    ConsentInfoCallback(consentInformation, 8),
                    ConsentInfoCallback(consentInformation, 20)
                )
            } else {
                val cmpCallbackTimeout =
                    CmpSplashAdAction(
                        remoteConfig,
                        this,
                        splashScrCallback
                    )

                val params = ConsentRequestParameters.Builder()
                    .setTagForUnderAgeOfConsent(false)
                    .build()
                // Ref.ObjectRef and Ref.BooleanRef are mutable boxes passed to ConsentCallback,
                // the failure listener and CmpTimeoutCoroutine, so all three read and write the
                // pending action and canRequestAd through the same objects.
                val request = Ref.ObjectRef<Any?>()
                request.element = CmpResultAction(cmpCallbackTimeout)
                val canRequestAd = Ref.BooleanRef()

                // A "cmp_track" event with the action "check" is logged before the consent request
                // starts.
                TrackingEventLogger.trackCustomEvent(this, "cmp_track", Pair("action", "check"))
                val consentInformation = UserMessagingPlatform.getConsentInformation(this)
                consentInformation.requestConsentInfoUpdate(
                    this,
                    params,
                    ConsentCallback(this, canRequestAd, consentInformation, request, remoteConfig, 0),
                    com.applovin.exoplayer2.a.v(this, 3, canRequestAd, request)
                )
                // This is launched in remoteConfig.scope right after the request, so it runs
                // alongside the consent callbacks and shares their two refs.
                remoteConfig.scope.launch(
                    block = CmpTimeoutCoroutine(
                        canRequestAd,
                        request,
                        null
                    )
                )
            }
        }
        // Assigned once after all branches; it is null in the deferred-consent branch, where
        // loadSplashAd is not called here.
        countDownTimer = countDownTimerNoCMP
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main_start)
        version_text = findViewById<TextView>(R.id.version_text)
        bannerAdView = findViewById(R.id.start_activity_adview)

        // Pro users get the banner hidden with GONE, so it takes no layout space.
        if (!IAPHelper.getIsPro(this@SplashActivity)) {
            bannerAdView!!.visibility = View.VISIBLE
            bannerAdView!!.loadSplashBanner(
                "bn_s_adw", "bn_s_adw",
                AdLoadListener(
                    this@SplashActivity,
                    5
                )
            )
        } else {
            bannerAdView!!.visibility = View.GONE
        }

        val img_animation = findViewById<ImageView>(R.id.img_animation)
        version_text!!.setText("V 13.0")
        val prefManager = PrefManager(this@SplashActivity)
        // Any stored value except 0 and the missing default -1 is incremented, while 0 or an
        // absent value restarts at 1. Example: 4 becomes 5, absent becomes 1, and -3 becomes -2.
        if (PrefManager.getInt(this@SplashActivity, "Mysession", -1) != 0 && PrefManager.getInt(
                this@SplashActivity,
                "Mysession",
                -1
            ) != -1
        ) {
            PrefManager.SaveInt(
                this@SplashActivity,
                "Mysession",
                PrefManager.getInt(this@SplashActivity, "Mysession", -1) + 1
            )
        } else {
            PrefManager.SaveInt(this@SplashActivity, "Mysession", 1)
        }
        val sessioncount = PrefManager.getInt(this@SplashActivity, "Mysession", -1)
        // Offline, no fetch starts; a toast is shown and routing continues.
        if (ConnectionUtils.isConnected(this@SplashActivity)) {
            // A minimum fetch interval of 0 makes every launch fetch from the server instead of
            // serving cached values.
            val mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
            val configSettings = FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(0)
                .build()
            mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings)
            // No routing starts here on the online path; the completion listener receives this
            // activity and the config.
            mFirebaseRemoteConfig.fetchAndActivate()
                .addOnCompleteListener(
                    CallbackDispatcher<Boolean>(
                        2,
                        this@SplashActivity,
                        mFirebaseRemoteConfig
                    )
                )
        } else {
            Toast.makeText(
                this@SplashActivity,
                getString(R.string.no_internet_available),
                Toast.LENGTH_LONG
            ).show()
            // Offline launches skip the fetch and route straight away, without the consent or
            // splash ad flow.
            openLanguageOrNext()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The safe call is needed because the timer is null until requestConsentAndAds sets it,
        // and it stays null in that method's deferred branch.
        countDownTimer?.cancel()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }
}
