/*
 * Maps a two-letter country code to its lowercase three-letter ISO country code, passing longer
 * strings through lowercased.
 */
package com.altenex.utils

import java.util.HashMap
import java.util.Locale

fun String.toIso3(): String {
    val language = if (this.length > 2)
        this
    else {
        // Built anew on each call; an unknown code such as "zz" falls back to the lowercased
        // input, while "US" gives "usa".
        val countries = Locale.getISOCountries()
        val languages = HashMap<String, String>(countries.size)
        countries.forEach { countryCode ->
            languages[countryCode.lowercase(Locale.getDefault())] =
                Locale("", countryCode).isO3Country.lowercase(Locale.getDefault())
        }
        val iso3 = languages[lowercase(Locale.getDefault())]
        if (iso3.isNullOrEmpty()) return lowercase(Locale.getDefault())
        languages[lowercase(Locale.getDefault())]!!
    }
    return language.lowercase(Locale.getDefault())
}
