/*
 * Stateless helpers that Java can call as statics. The ad gates stack: canShowAds reads the
 * purchase flag, canLoadAds adds the connection check h, and canRequestAds, isValidAdsComeBack and
 * isValidUser only forward to those two. System lookups that can throw run inside runCatching and
 * return a fallback (NotConnect, false or an empty list) instead. Only g lets an exception out.
 */
package com.meltato.android.sdk.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.telephony.TelephonyManager
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.google.sdk_bmik.AdsPreferences
import com.google.sdk_bmik.CoreController2
import com.meltato.android.sdk.model.dto.SDKNetworkType
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Network, premium and timing helpers shared by the SDK.
 */
object IkmSdkUtils {

    /** The SDK's preferences (AdsPreferences), under the name UtilsAds calls. */
    @JvmStatic
    fun getBasePreferences(): android.content.SharedPreferences? = AdsPreferences.getPreferences()

    /**
     * Reads the active network's transport. No ConnectivityManager or no active network gives
     * NotConnect.
     */
    @JvmStatic
    fun getNetworkType(context: Context?): SDKNetworkType {
        // A null context, no service, or a service that is not a ConnectivityManager returns
        // NotConnect before any lookup.
        val manager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return SDKNetworkType.NotConnect
        // Any exception from the lookup, such as a SecurityException without network-state
        // permission, becomes NotConnect through getOrDefault.
        return runCatching {
            val capabilities = manager.getNetworkCapabilities(manager.activeNetwork)
                ?: return@runCatching SDKNetworkType.NotConnect
            // Wi-Fi is tested first, so a network with both Wi-Fi and cellular transport is
            // TypeWifi; Ethernet, for one, is TypeOther.
            when {
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> SDKNetworkType.TypeWifi
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> SDKNetworkType.TypeMobile
                else -> SDKNetworkType.TypeOther
            }
        }.getOrDefault(SDKNetworkType.NotConnect)
    }

    @JvmStatic
    fun i(context: Context?): SDKNetworkType = getNetworkType(context)

    /**
     * Whether the device is connected: asks the ConnectivityManager kept in CoreController2, and
     * falls back to the flag the network callback keeps when there is none.
     */
    @JvmStatic
    fun h(): Boolean {
        // With no manager stored, or when the lookup throws, the result is whatever
        // CoreController2.debugMode holds.
        val manager = CoreController2.connectivityManager ?: return CoreController2.debugMode
        return runCatching {
            val capabilities = manager.getNetworkCapabilities(manager.activeNetwork)
            // Only NET_CAPABILITY_INTERNET is checked, not VALIDATED, so a network that claims
            // internet access but has not passed validation still counts.
            capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        }.getOrDefault(CoreController2.debugMode)
    }

    /**
     * False for users whose purchases remove ads.
     */
    @JvmStatic
    fun canShowAds(): Boolean {
        // Until AdsPreferences has an instance no purchase can be read, so ads stay allowed.
        val preferences = AdsPreferences.instance ?: return true
        return !preferences.isAdsRemovedByIap()
    }

    /**
     * Loading also needs a connection.
     */
    @JvmStatic
    fun canLoadAds(): Boolean = canShowAds() && h()

    /** canLoadAds under the names the interstitial and rewarded loaders use. */
    @JvmStatic
    fun canRequestAds(): Boolean = canLoadAds()

    @JvmStatic
    fun isValidAdsComeBack(): Boolean = canLoadAds()

    /**
     * A remote-config list: a JSON array of strings, or a comma-separated string.
     */
    @JvmStatic
    fun getStringList(key: String): List<String> {
        val raw = runCatching { FirebaseRemoteConfig.getInstance().getString(key) }.getOrNull()
        if (raw.isNullOrBlank()) return emptyList()
        val parsed: List<String>? = runCatching {
            // JSON is tried first. Text that is not a JSON string array makes Gson throw, and
            // getOrNull then sends it to the comma split. Example: ["a","b"] gives [a, b], while
            // "a, b,,c" gives [a, b, c] after trimming and dropping empty pieces.
            Gson().fromJson<List<String>>(raw, object : TypeToken<List<String>>() {}.type)
        }.getOrNull()
        return parsed ?: raw.split(",").map { it.trim() }.filter { it.isNotEmpty() }
    }

    @JvmStatic
    fun getElapsedTime(startTime: Long): Long = System.currentTimeMillis() - startTime

    /**
     * The current local date and time as text ("dd/MM/yyyy HH:mm:ss"), e.g. the time the remote
     * config was last read ("last_time_get_remote_config_pf", sent as lt_remote).
     */
    @JvmStatic
    fun getCurrentTime(): String =
        SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.US).format(Date(System.currentTimeMillis()))

    /**
     * Version code of the installed app; 0 when there is no context. An unknown package throws
     * PackageManager.NameNotFoundException, which the update checks catch.
     */
    @JvmStatic
    @Throws(android.content.pm.PackageManager.NameNotFoundException::class)
    fun g(context: Context?): Long {
        // A null context returns 0 before the package manager is asked; getLongVersionCode gives
        // the long code on every API level.
        val ctx = context ?: return 0L
        return androidx.core.content.pm.PackageInfoCompat.getLongVersionCode(
            ctx.packageManager.getPackageInfo(ctx.packageName, 0)
        )
    }

    /**
     * The device's country code (e.g. "VN") for the per-country push topics: the SIM's country,
     * else the network's, else the country of the app's current locale.
     */
    @JvmStatic
    fun getCountry(context: Context): String {
        val telephony = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
        // Blank values are skipped, so without a SIM country the network's country is used, then
        // the locale's.
        val iso = telephony?.simCountryIso?.takeIf { it.isNotBlank() }
            ?: telephony?.networkCountryIso?.takeIf { it.isNotBlank() }
            ?: context.resources.configuration.locales[0].country
        // Locale.ROOT keeps the case change independent of the device language, so "vn" becomes
        // "VN".
        return iso.uppercase(Locale.ROOT)
    }

    /** canShowAds under the name the Ad Manager open-ad loader uses. */
    @JvmStatic
    fun isValidUser(): Boolean = canShowAds()

    /**
     * Whether the connection is good enough for the full bid list: Wi-Fi, or a link whose
     * downstream bandwidth is at least 2 Mbps. No connection counts as slow.
     */
    @JvmStatic
    fun isNetworkFast(context: Context?): Boolean {
        // No context or no ConnectivityManager returns false at once, and a lookup that throws
        // also gives false.
        val manager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return false
        return runCatching {
            val capabilities = manager.getNetworkCapabilities(manager.activeNetwork)
                ?: return@runCatching false
            // Wi-Fi skips the bandwidth test. Other links compare the system's downstream estimate
            // in kbps with 2000, so a cellular link estimated at 1500 is slow and one at 5000 is
            // fast.
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                capabilities.linkDownstreamBandwidthKbps >= 2000
        }.getOrDefault(false)
    }

    @JvmStatic
    fun isNetworkGood(context: Context?): Boolean = isNetworkFast(context)

    /** getElapsedTime under the names the load callbacks use. */
    @JvmStatic
    fun elapsedTime(startTime: Long): Long = getElapsedTime(startTime)

    @JvmStatic
    fun k(startTime: Long): Long = getElapsedTime(startTime)

    @JvmStatic
    fun calculateElapsedTime(startTime: Long): Long = getElapsedTime(startTime)

    @JvmStatic
    fun elapsedTimeSince(startTime: Long): Long = getElapsedTime(startTime)

    @JvmStatic
    fun elapsedSince(startTime: Long): Long = getElapsedTime(startTime)
}
