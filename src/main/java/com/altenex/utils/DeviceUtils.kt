/*
 * Gathers device details and small helpers through companion functions that read the platform's
 * build, locale, telephony and screen configuration, plus getters for two flag key strings held in
 * private file-level variables.
 */
package com.altenex.utils

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.telephony.TelephonyManager
import com.google.firebase.database.a_2
import com.altenex.utils.model.DeviceInfo
import java.util.GregorianCalendar
import java.util.Locale
import java.util.Random
import java.util.concurrent.TimeUnit

class DeviceUtils {
    companion object {
        fun getDeviceInfo(): DeviceInfo {
            val data = DeviceInfo()
            data.manufacturer = Build.MANUFACTURER
            data.model = Build.MODEL
            data.os = Build.VERSION.RELEASE
            data.langCode = Locale.getDefault().isO3Language
            // rawOffset is the standard offset in milliseconds, so daylight saving is ignored and
            // the conversion truncates to whole hours, e.g. 19,800,000 ms (+5:30) becomes "5".
            data.timeZone = TimeUnit.HOURS.convert(
                GregorianCalendar().timeZone.rawOffset.toLong(),
                TimeUnit.MILLISECONDS
            ).toString()
            return data
        }

        /**
         * Draws each character uniformly from the 62 digits and ASCII letters; a length of 0 gives
         * an empty string.
         */
        fun randomString(length: Int): String {
            val chars = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz"
            val rnd = Random()
            val sb = StringBuilder(length)
            for (i in 0 until length)
                sb.append(chars[rnd.nextInt(chars.length)])
            return sb.toString()
        }

        fun snapshotToStringList(input: a_2): ArrayList<String> {
            val result = ArrayList<String>()
            // Each item's value is cast to String, so any non-String value throws
            // ClassCastException.
            input.a().forEach { result.add(it.d() as String) }
            return result
        }

        fun isSimReady(context: Context): Boolean {
            val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            return tm.simState == TelephonyManager.SIM_STATE_READY
        }

        fun getFilterKey(): String {
            return filterKey
        }

        /**
         * Counts only the large and xlarge size buckets as tablets; small and normal layouts
         * return false.
         */
        fun isTabletScreen(context: Context): Boolean {
            val xlarge =
                (context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE
            val large =
                (context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE
            return xlarge || large
        }

        fun getFirstOpenAppKey(): String {
            return firstOpenAppKey
        }

    }
}

// flag keys
private var firstOpenAppKey = "frst_op_app"
private var filterKey = "fitlr_frst"
