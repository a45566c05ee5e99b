/*
 * Keeps app-wide settings in one SharedPreferences file named after the package, with a setter and
 * a getter per key, and each getter supplies a default for a key never written. Each language
 * entry pairs a flag, a localized name and a code; getPreLanguageflag matches the stored code
 * against getLanguageList. Remote Config is set up by initRemoteConfig, which must run before the
 * mutable fields can take server values; later real-time updates are activated and then copied
 * into those fields.
 */
package com.ralretra.tvcast.screenmirroring.cast.utils

import android.content.Context
import com.ralretra.tvcast.screenmirroring.R
import com.ralretra.tvcast.screenmirroring.cast.model.Language
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

object Common {

    /**
     * Every preference here lives in one private file named after the package; apply() updates the
     * in-memory value at once and writes to disk in the background.
     */
    fun setFirstOpen(context: Context, open: Boolean) {
        context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
            .edit()
            .putBoolean("KEY_OPEN", open)
            .apply()
    }

    fun getFirstOpen(mContext: Context): Boolean {

        val sp = mContext.getSharedPreferences(mContext.packageName, Context.MODE_PRIVATE)

        // Returns true until setFirstOpen stores another value, so a fresh install counts as a
        // first open.
        return sp.getBoolean("KEY_OPEN", true)
    }

    fun setCountOpenMain(context: Context, count: Int) {
        context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
            .edit()
            .putInt("KEY_OPEN_MAIN_INT", count)
            .apply()
    }

    fun getCountOpenMain(mContext: Context): Int {

        val sp = mContext.getSharedPreferences(mContext.packageName, Context.MODE_PRIVATE)

        // Defaults to 1, not 0, when setCountOpenMain has never run.
        return sp.getInt("KEY_OPEN_MAIN_INT", 1)
    }

    fun getLang(mContext: Context): String? {

        val sp = mContext.getSharedPreferences(mContext.packageName, Context.MODE_PRIVATE)

        // Defaults to "en", which matches the key of the first entry in getLanguageList.
        return sp.getString("KEY_LANG", "en")
    }

    /**
     * Passing a null lang removes the key, so getLang falls back to "en" afterwards.
     */
    fun setLang(context: Context, lang: String?) {
        context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
            .edit()
            .putString("KEY_LANG", lang)
            .apply()
    }

    fun getNameLanguage(mContext: Context): String? {

        val sp = mContext.getSharedPreferences(mContext.packageName, Context.MODE_PRIVATE)

        // The default is the English name resolved from the current resources, so it follows the
        // app's locale rather than a stored string.
        return sp.getString("KEY_NAME_LANGUAGE", mContext.getString(R.string.english))
    }

    fun setNameLanguage(context: Context, name: String?) {
        context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
            .edit()
            .putString("KEY_NAME_LANGUAGE", name)
            .apply()
    }

    fun setPosition(context: Context, position: Int) {
        context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
            .edit()
            .putInt("KEY_POSITION", position)
            .apply()
    }

    fun getPosition(mContext: Context): Int {

        val sp = mContext.getSharedPreferences(mContext.packageName, Context.MODE_PRIVATE)

        // Returns -1 when setPosition has never run.
        return sp.getInt("KEY_POSITION", -1)
    }

    fun getPreLanguageflag(mContext: Context): Int {

        // The flag is found from the saved language key, since a stored drawable id can point
        // elsewhere once an update renumbers resources. Before anything is stored this returns
        // the English flag drawable, matching the "en" default in getLang.
        val lang = getLang(mContext)
        return getLanguageList(mContext).firstOrNull { it.key == lang }?.img ?: R.drawable.ic_english
    }

    fun setPreLanguageflag(context: Context, flag: Int) {
        context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
            .edit()
            .putInt("KEY_FLAG", flag)
            .apply()
    }

    /**
     * Builds a new list on each call, always eight entries in the same order; each key is the code
     * that getLang stores, and each image is what getPreLanguageflag returns.
     */
    fun getLanguageList(context: Context): ArrayList<Language> {
        val languageList = ArrayList<Language>()
        languageList.add(
            Language(
                R.drawable.ic_english,
                context.getString(R.string.english),
                "en"
            )
        )
        languageList.add(
            Language(
                R.drawable.ic_hindi,
                context.getString(R.string.hindi),
                "hi"
            )
        )
        languageList.add(
            Language(
                R.drawable.ic_arabic,
                context.getString(R.string.arabic),
                "ar"
            )
        )
        languageList.add(
            Language(
                R.drawable.ic_spanish,
                context.getString(R.string.spanish),
                "es"
            )
        )
        languageList.add(
            Language(
                R.drawable.ic_portuguese,
                context.getString(R.string.portuguese),
                "pt"
            )
        )
        languageList.add(
            Language(
                R.drawable.ic_german,
                context.getString(R.string.german),
                "de"
            )
        )
        languageList.add(
            Language(
                R.drawable.ic_korean,
                context.getString(R.string.korean),
                "ko"
            )
        )
        languageList.add(
            Language(
                R.drawable.ic_vietnam,
                context.getString(R.string.vietnamese),
                "vi"
            )
        )

        return languageList
    }

    /**
     * These start with local values, and only the config update listener in initRemoteConfig
     * overwrites three of them; native_home and isChannel are not changed in this object.
     */
    var test_free_trial = "no"

    var test_native_full_screen = "no"

    var native_home = "no"

    var isChannel = false

    var delay_inter = 30000

    /**
     * Fetches at most once per 3600 seconds (one hour) and layers server values over the XML
     * defaults; the caller's listener gets the Boolean result of fetchAndActivate, while the
     * fields above are refreshed only by later real-time updates.
     */
    fun initRemoteConfig(listener: OnCompleteListener<Boolean?>) {
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(3600)
            .build()
        remoteConfig.setConfigSettingsAsync(configSettings)
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
        remoteConfig.addOnConfigUpdateListener(object : ConfigUpdateListener {
            override fun onUpdate(configUpdate: ConfigUpdate) {
                // The update is activated first, or the getters would still return the old values.
                remoteConfig.activate().addOnCompleteListener {
                    test_free_trial = getStringRemoteConfig("test_free_trial")
                    test_native_full_screen = getStringRemoteConfig("test_native_full_screen")
                    // toInt keeps the low 32 bits, so a remote value outside the Int range wraps
                    // around.
                    delay_inter = getNumberRemoteConfig("delay_inter").toInt()
                }
            }

            // A failed update is ignored, and the fields keep their last values.
            override fun onError(error: FirebaseRemoteConfigException) {
            }
        })
        remoteConfig.fetchAndActivate().addOnCompleteListener(listener)
    }


    /**
     * getInstance gives the shared default instance, so this reads whatever values were last
     * activated, or else the XML defaults.
     */
    fun getStringRemoteConfig(key: String): String {
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        return remoteConfig.getString(key)
    }

    fun getNumberRemoteConfig(key: String): Long {
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        return remoteConfig.getLong(key)
    }

}
