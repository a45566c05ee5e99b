package com.google.firebase;

import android.content.Context;

/**
 * Stand-in for Firebase's app object (not served by Maven Central): holds the application
 * context that the Remote Config stand-in reads its defaults with. No Google services are used.
 */
public class FirebaseApp {
    private static FirebaseApp instance;

    private final Context applicationContext;

    private FirebaseApp(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    /**
     * Each call replaces the instance, unlike Firebase, which returns the existing default app on
     * a second call.
     */
    public static synchronized FirebaseApp initializeApp(Context context) {
        instance = new FirebaseApp(context.getApplicationContext());
        return instance;
    }

    public static synchronized FirebaseApp getInstance() {
        if (instance == null) {
            throw new IllegalStateException("FirebaseApp is not initialized; call FirebaseApp.initializeApp(Context)");
        }
        return instance;
    }

    public Context getApplicationContext() {
        return applicationContext;
    }
}
