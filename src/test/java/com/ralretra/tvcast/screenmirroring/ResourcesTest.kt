/*
 * Robolectric checks that the app's resources and layouts still match what the code expects.
 * definedInRes scans src/main/res on disk into type/name keys. The first test uses those keys to
 * confirm that each matching R field, and every id field, resolves at runtime to an entry with the
 * same package, type and name. The second test inflates every generated binding under an AppCompat
 * activity and checks the toolbar and native-ad views that code looks up. It then covers layouts
 * reached without bindings, a notification, a dialog style, an animation and Lottie files.
 */
package com.ralretra.tvcast.screenmirroring

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RemoteViews
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.viewbinding.ViewBinding
import com.airbnb.lottie.LottieCompositionFactory
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAdView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ResourcesTest {
    /**
     * A relative path, so the tests must run with the module directory as the working directory.
     */
    private val res = File("src/main/res")

    /** type/name of every resource that src/main/res defines (R.id entries are all pinned). */
    private fun definedInRes(): Set<String> {
        val names = mutableSetOf<String>()
        res.listFiles()!!.forEach { dir ->
            val type = dir.name.substringBefore('-')
            dir.listFiles()!!.forEach { file ->
                if (type == "values") {
                    // Only string, color, style and dimen entries are collected. Dots become
                    // underscores as in field names, so a style named Theme.App gives the key
                    // style/Theme_App.
                    Regex("<(string|color|style|dimen)\\s+name=\"([^\"]+)\"").findAll(file.readText())
                        .forEach { names += it.groupValues[1] + "/" + it.groupValues[2].replace('.', '_') }
                } else {
                    // Every other file is one entry, named after the file without its extension.
                    names += type + "/" + file.name.substringBefore('.')
                }
            }
        }
        return names
    }

    @Test
    fun everyEntryThatResDefinesKeepsItsId() {
        val resources = RuntimeEnvironment.getApplication().resources
        val defined = definedInRes()
        var checked = 0
        // Each nested class holds one resource type. Fields whose key is not defined in res are
        // skipped, except ids, which are all checked.
        for (type in R::class.java.declaredClasses) {
            for (field in type.declaredFields) {
                val key = type.simpleName + "/" + field.name
                if (type.simpleName != "id" && key !in defined) continue
                val id = field.getInt(null)
                // The runtime entry name gets the same dot replacement so it can be compared with
                // the key. A mismatch means the number in the field points at a different
                // resource.
                assertEquals(key, "com.ralretra.tvcast.screenmirroring:$key",
                    resources.getResourcePackageName(id) + ":" + resources.getResourceTypeName(id) +
                        "/" + resources.getResourceEntryName(id).replace('.', '_'))
                checked++
            }
        }
        // The lower bound makes the test fail if the scan matches almost nothing, for example when
        // the res path does not resolve.
        assertTrue("checked only $checked entries", checked > 600)
    }

    @Test
    fun everyLayoutInflatesWithItsBindingUnderTheAppTheme() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val inflater = LayoutInflater.from(activity)
        // The binding list comes from the generated source folder. The exact size check fails
        // whenever a binding is added or removed.
        val bindings = File("src/main/java/com/ralretra/tvcast/screenmirroring/databinding").list()!!
            .map { it.removeSuffix(".java") }.sorted()
        assertEquals(70, bindings.size)
        for (name in bindings) {
            val cls = Class.forName("com.ralretra.tvcast.screenmirroring.databinding.$name")
            val binding = try {
                // inflate is called reflectively. An exception thrown inside it is unwrapped, so
                // the failure names the binding and the real cause.
                cls.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater) as ViewBinding
            } catch (e: java.lang.reflect.InvocationTargetException) {
                throw AssertionError("$name: ${e.targetException}", e.targetException)
            }
            // A binding's public fields are its views, named after their ids, so lookup by name
            // finds toolbar and flNative in the layouts that have them.
            val fields = cls.fields.associate { it.name to it.get(binding) }
            // every toolbar carries the cast item that CastManager.registerForActivity looks up
            (fields["toolbar"] as? Toolbar)?.let {
                assertNotNull("$name castMenu", it.menu.findItem(R.id.castMenu))
            }
            // NativeLoadAds.showNative looks up this subtree under the frame it is given
            val flNative = fields["flNative"] as? View
            // These three bindings are left out of the loop. Of them, only fragment_intro's frame
            // is checked below, without the loading view.
            if (flNative != null && name !in setOf("FragmentIntroBinding", "DialogFullScreenBinding", "ActivityMainBinding")) {
                nativeSubtree(name, flNative, withLoading = true)
            }
        }
        nativeSubtree("fragment_intro", inflater.inflate(R.layout.fragment_intro, null), false)

        // layouts that code reads through findViewById rather than a binding
        val language = inflater.inflate(R.layout.rcv_language, null)
        assertTrue(language.findViewById<View>(R.id.language) is LinearLayout)
        assertTrue(language.findViewById<View>(R.id.language_icon) is ImageView)
        assertTrue(language.findViewById<View>(R.id.language_name) is TextView)
        val disconnect = inflater.inflate(R.layout.disconnect_dialog, null)
        assertTrue(disconnect.findViewById<View>(R.id.tv_cancel) is TextView)
        assertTrue(disconnect.findViewById<View>(R.id.tv_disconnect) is TextView)
        assertTrue(disconnect.findViewById<View>(R.id.tv_description) is AppCompatTextView)
        assertTrue(inflater.inflate(R.layout.item_channel, null).findViewById<View>(R.id.iv_channel) is ImageView)
        assertTrue(inflater.inflate(R.layout.item_viewpager2, null).findViewById<View>(R.id.iv_image) is ImageView)
        // The notification layout is inflated through RemoteViews.apply, so a view type that
        // RemoteViews cannot inflate fails here.
        val notification = RemoteViews(activity.packageName, R.layout.custom_notification)
            .apply(activity, FrameLayout(activity))
        for (id in listOf(R.id.ln_video, R.id.ln_photo, R.id.ln_audio, R.id.ln_screen_mr)) {
            assertNotNull(notification.findViewById(id))
        }
        // the dialog theme of CastControlsImageActivity's ProgressDialog and the IAP screens' shake
        android.app.ProgressDialog(activity, R.style.Progress).apply { setMessage("Processing...") }.show()
        assertNotNull(android.view.animation.AnimationUtils.loadAnimation(activity, R.anim.shake))
        for (raw in listOf(R.raw.ani_ob, R.raw.anim_iap, R.raw.connect_wifi, R.raw.loading_splash, R.raw.searching)) {
            // fromRawResSync yields a null value when the raw file does not parse as an animation.
            assertNotNull(LottieCompositionFactory.fromRawResSync(activity, raw).value)
        }
    }

    /**
     * The loading view is required only when withLoading is true. The intro frame is checked
     * without it.
     */
    private fun nativeSubtree(where: String, frame: View, withLoading: Boolean) {
        val ads = frame.findViewById<View>(R.id.native_ads)
        assertNotNull("$where native_ads", ads)
        if (withLoading) assertNotNull("$where loading", frame.findViewById(R.id.loading))
        // ad_view is looked up inside native_ads, so it must be a descendant of that view, not
        // just anywhere in the frame.
        val adView = ads.findViewById<View>(R.id.ad_view)
        assertTrue("$where ad_view", adView is NativeAdView)
        assertTrue(adView.findViewById<View>(R.id.ad_media) is MediaView)
        for (id in listOf(R.id.ad_headline, R.id.ad_body, R.id.ad_call_to_action)) {
            assertTrue(adView.findViewById<View>(id) is TextView)
        }
        assertTrue(adView.findViewById<View>(R.id.ad_icon) is ImageView)
        assertTrue(adView.findViewById<View>(R.id.cv_icon) is CardView)
    }
}
