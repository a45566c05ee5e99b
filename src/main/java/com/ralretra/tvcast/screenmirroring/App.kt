/*
 * Initializes Firebase and the Adjust SDK once per process, before any activity runs. It then
 * forwards every activity's resume and pause to Adjust, so sessions are measured across all
 * screens without any screen calling Adjust itself.
 */
package com.ralretra.tvcast.screenmirroring

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.google.firebase.FirebaseApp

/**
 * Starts Adjust (ad revenue reporting) and gives Remote Config its context.
 */
class App : Application() {
    override fun onCreate() {
        super.onCreate()
        // Runs in the Application's onCreate, before any activity is created, so Firebase is ready
        // when a screen first uses it.
        FirebaseApp.initializeApp(this)
        Adjust.onCreate(AdjustConfig(this, ADJUST_APP_TOKEN, AdjustConfig.ENVIRONMENT_SANDBOX))
        // Adjust 4 tracks sessions through these two calls.
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityResumed(activity: Activity) = Adjust.onResume()
            override fun onActivityPaused(activity: Activity) = Adjust.onPause()
            // The other lifecycle events play no part in session tracking, so they are left empty.
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    companion object {
        private const val ADJUST_APP_TOKEN = "YOUR_ADJUST_APP_TOKEN"
    }
}
