/*
 * Lets the user pick the app language from a list and, on Done, stores its key, name, list
 * position and flag through Common. The chosen values live in activity fields that start from the
 * saved settings and are overwritten by adapter clicks. Saving then goes to IntroActivity on first
 * open, or otherwise restarts MainActivity on a cleared task.
 */
package com.ralretra.tvcast.screenmirroring.activities

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralretra.tvcast.screenmirroring.R
import com.ralretra.tvcast.screenmirroring.adapter.LanguageAdapter
import com.ralretra.tvcast.screenmirroring.ads.NativeLoadAds
import com.ralretra.tvcast.screenmirroring.cast.model.Language
import com.ralretra.tvcast.screenmirroring.cast.utils.Common
import com.ralretra.tvcast.screenmirroring.databinding.ActivityLanguageBinding
import com.removetv.universal.tvremotecontrol.utils.logEvent

class LanguageActivity : BaseActivity() {
    lateinit var binding: ActivityLanguageBinding
    companion object {
        /**
         * Companion field shared by all instances; getLanguage sets it to the saved key, and row
         * clicks do not change it.
         */
        var languageKey: String = ""
    }
    var adapter: LanguageAdapter? = null
    /**
     * Default only, replaced in onCreate by the saved flag.
     */
    var flag: Int = R.drawable.ic_english
    lateinit var key: String
    var pos: Int = -1
    /**
     * Stays empty unless a row is clicked, and saveLanguage writes it as it is.
     */
    var name: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLanguageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        logEvent("language_screen")
        // Static selection reset, so saveLanguage can pass only when the adapter sets it again.
        LanguageAdapter.selected = -1
        flag = Common.getPreLanguageflag(this)
        key = Common.getLang(this).toString()
        // Must run after key is read, since getLanguage copies key into languageKey.
        getLanguage()
        changeLanguageDone()
        getBack()
    }

    private fun getBack() {
        NativeLoadAds.showNative(this@LanguageActivity, binding.flNative, "language")
        // On first open the back arrow is hidden, so leaving needs a language choice.
        if (Common.getFirstOpen(this@LanguageActivity)) {
            binding.backArrow.visibility = View.GONE
        } else {
            binding.backArrow.visibility = View.VISIBLE
            binding.backArrow.setOnClickListener { finish() }
        }
    }

    private fun changeLanguageDone() {
        binding.done.setOnClickListener { saveLanguage() }
    }

    private fun saveLanguage() {
        // A negative selection means no row chosen, so a toast is shown and nothing is stored.
        if (LanguageAdapter.selected >= 0) {
            Common.setLang(this, key)
            Common.setNameLanguage(this, name)
            Common.setPosition(this, pos)
            Common.setPreLanguageflag(this, flag)
            if (Common.getFirstOpen(this)) {
                goActivity(IntroActivity::class.java)
                finish()
            } else {
                // Replaces the task stack with MainActivity.
                startActivityClearTask(MainActivity::class.java)
            }
        } else {
            Toast.makeText(this, getString(R.string.please_select_1_language), Toast.LENGTH_SHORT)
                .show()
        }
    }

    private fun getLanguage() {
        languageKey = key
        pos = Common.getPosition(this)
        val list = Common.getLanguageList(this)
        adapter = LanguageAdapter(object : LanguageAdapter.OnClickListener {
            override fun onClickListener(position: Int, language: Language) {
                // Clicks only update the fields and the highlight; nothing is stored until Done.
                pos = position
                key = language.key
                flag = language.img
                name = language.name
                adapter?.updatePosition(pos)
                binding.done.setBackgroundResource(R.drawable.bg_button_next)
            }
        })
        adapter!!.updateData(list)
        // Highlights the saved position; for a fresh install that is whatever Common.getPosition
        // returns.
        adapter?.updatePosition(pos)
        binding.rcvLanguage.layoutManager =
            LinearLayoutManager(binding.rcvLanguage.context, RecyclerView.VERTICAL, false)
        binding.rcvLanguage.adapter = adapter
    }
}
