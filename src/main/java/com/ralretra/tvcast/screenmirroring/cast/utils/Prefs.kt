/*
 * Wraps one private shared-preferences file with typed getters and setters. Every write is queued
 * with apply(), so it returns at once and reaches disk asynchronously.
 */
package com.ralretra.tvcast.screenmirroring.cast.utils

import android.content.Context

/**
 * The app's own settings and counters, kept in one private preferences file. `premium` is false
 * until a purchase screen stores a bought product.
 */
class Prefs(context: Context) {
    private val sp = context.getSharedPreferences("prefs", Context.MODE_PRIVATE)

    var premium: Boolean
        get() = sp.getBoolean("premium", false)
        set(value) = sp.edit().putBoolean("premium", value).apply()

    /**
     * Callers choose the keys, and a key never written returns def.
     */
    fun getInt(key: String, def: Int): Int = sp.getInt(key, def)

    fun setInt(key: String, value: Int) {
        sp.edit().putInt(key, value).apply()
    }

    fun getBoolean(key: String, def: Boolean): Boolean = sp.getBoolean(key, def)

    fun setBoolean(key: String, value: Boolean) {
        sp.edit().putBoolean(key, value).apply()
    }
}
