/*
 * In-app browser screen built around a WebView that loads URLs or Google searches coming from the
 * address bar, the launching intent, page tiles, history rows or the history screen. While pages
 * load, each request whose URL extension maps to a known MIME type, each visited URL and YouTube
 * watch links scraped from Google result pages are passed to WebViewViewModel. Its video set
 * decides what the video button does: open ListVideoOnlineActivity or show a dialog. Page titles
 * are stored as history through WebDataViewModel, whose list fills the home panel. Loading
 * BLANK_PAGE is how the home panel is brought back.
 */
package com.ralretra.tvcast.screenmirroring.activities.web

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Patterns
import android.view.inputmethod.EditorInfo
import android.webkit.MimeTypeMap
import android.webkit.URLUtil
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralretra.tvcast.screenmirroring.R
import com.ralretra.tvcast.screenmirroring.activities.BaseActivity
import com.ralretra.tvcast.screenmirroring.adapter.AdapterWebHistory
import com.ralretra.tvcast.screenmirroring.adapter.AdapterWebPage
import com.ralretra.tvcast.screenmirroring.cast.model.MediaModel
import com.ralretra.tvcast.screenmirroring.cast.model.WebHistory
import com.ralretra.tvcast.screenmirroring.cast.utils.CastManager
import com.ralretra.tvcast.screenmirroring.cast.viewmodel.WebDataViewModel
import com.ralretra.tvcast.screenmirroring.cast.viewmodel.WebViewViewModel
import com.ralretra.tvcast.screenmirroring.databinding.ActivityBrowserBinding
import com.ralretra.tvcast.screenmirroring.databinding.DialogExitBrowserBinding
import com.ralretra.tvcast.screenmirroring.databinding.DialogNoResourceFoundBinding
import com.removetv.universal.tvremotecontrol.utils.gone
import com.removetv.universal.tvremotecontrol.utils.visible
import io.realm.Realm
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.jsoup.Jsoup
import org.jsoup.nodes.Document
import org.jsoup.select.Elements

/**
 * Home-page marker: when it finishes loading the home panel is shown again, and it is never saved
 * to history.
 */
const val BLANK_PAGE : String = "about:blank"

class BrowserActivity : BaseActivity() {
    private lateinit var binding: ActivityBrowserBinding
    private var historyAdapter : AdapterWebHistory? = null
    private val webDataViewModel : WebDataViewModel by viewModels()
    internal val webViewViewModel : WebViewViewModel by viewModels()
    /**
     * Last URL seen by doUpdateVisitedHistory, so the same Google search URL is not scraped twice
     * in a row.
     */
    private var urlUpdate = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBrowserBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupView()
        setupWebView()
        setupAddressBar()
        setupBottomToolbar()
        setupRecyclerView()
        webViewViewModel.initVideoList()
        observeViewModel()
        // The "url" extra is loaded only if URLUtil.isValidUrl accepts it; otherwise the home
        // panel stays visible.
        val data = intent.getStringExtra("url")
        if (data != null && URLUtil.isValidUrl(data)) {
            binding.webView.loadUrl(data)
            binding.home.clHome.gone()
        }
        // The "query" extra goes through handleSearch. If both extras are present, both loads are
        // issued and the query is issued second.
        val intentQuery = intent.getStringExtra("query")
        intentQuery?.let {
            handleSearch(it)
        }
    }

    override fun onResume() {
        super.onResume()
        // Registration is repeated on every resume against the toolbar's castMenu item.
        CastManager.getInstance().registerForActivity(
            this,
            binding.toolbar.menu,
            R.id.castMenu
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 123 is the request code used in setupView to open HistoryActivity; a missing "url" extra
        // becomes "", which handleSearch ignores.
        if (requestCode == 123 && resultCode == Activity.RESULT_OK) {
            val result = data?.getStringExtra("url")?:""
            handleSearch(result)
        }
    }
    /**
     * Back always asks before leaving; WebView history navigation is only reached through
     * ivBackward.
     */
    override fun onBackPressed() {
        showExitDialog()
    }

    private fun showExitDialog() {
        val dialogBinding =DialogExitBrowserBinding.inflate(layoutInflater)
        val dialog = AlertDialog.Builder(this).create()
        dialog.setView(dialogBinding.root)

        // A transparent window background lets the dialog layout's own background show.
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setCancelable(true)
        dialog.show()
        dialogBinding.tvExit.setOnClickListener {
            dialog.dismiss()
            this@BrowserActivity.finish()
        }
        dialogBinding.tvCancel.setOnClickListener {
            dialog.dismiss()

        }
    }

    private fun setupRecyclerView(){
        binding.home.rvPages.apply {
            adapter = AdapterWebPage(this@BrowserActivity){
                handleSearch(it.url)
            }
            // Four page tiles per row.
            layoutManager = GridLayoutManager(this@BrowserActivity,4)
            hasFixedSize()
        }
        // A single callback handles both actions: a tap opens the entry, the delete flag removes
        // it, and the list is then refreshed by the historyList observer.
        historyAdapter = AdapterWebHistory { result,isDelete ->
            if(!isDelete){
                handleSearch(result.url)
            }else{
                webDataViewModel.deleteHistory(result)
            }

        }
        binding.home.rvHistory.apply {
            adapter = historyAdapter
            layoutManager = LinearLayoutManager(this@BrowserActivity)
        }
    }
    private fun observeViewModel(){
        webViewViewModel.videoLiveDataList.observe(this){ videoSet ->
            if(videoSet.size>0){
                binding.ivVideoList.setImageResource(R.drawable.ic_web_cast_on)
                // The listener captures the set from this emission; a later emission replaces the
                // listener.
                binding.ivVideoList.setOnClickListener { showVideoList(videoSet) }
            }else{
                binding.ivVideoList.setImageResource(R.drawable.ic_video_list_1)
                binding.ivVideoList.setOnClickListener {
                    showNoResourcesDialog()
                }
            }
        }
        // This also sets the icon, so whichever LiveData emits last decides it, while the click
        // action comes only from the video list.
        webViewViewModel.isFinishedScanning.observe(this){
            if(it){
                binding.ivVideoList.setImageResource(R.drawable.ic_web_cast_on)
            }else binding.ivVideoList.setImageResource(R.drawable.ic_video_list_1)
        }
        webDataViewModel.historyList.observe(this){
            if(it.size>0){
                binding.home.clHistory.visible()
            }else binding.home.clHistory.gone()
            // The list holds Realm objects, so they are copied out with copyFromRealm before this
            // Realm instance is closed. reversed().take(3) keeps the last three entries, newest
            // first: from A, B, C, D, E the adapter gets E, D, C.
            val realm = Realm.getDefaultInstance()
            historyAdapter?.submitList(
                realm.copyFromRealm(it).reversed().take(3)
            )
            realm.close()
        }
        CastManager.getInstance().castMenuListener.observe(this) { isConnected ->
            binding.toolbar.menu.findItem(R.id.castMenu).setIcon(
                if(isConnected) R.drawable.ic_cast
                else R.drawable.ic_cast_off
            )
        }
    }
    private fun showVideoList(setVideo : HashSet<MediaModel>){
        // putParcelableArrayListExtra needs an ArrayList, so the set is copied into one.
        val arrayVideo = arrayListOf<MediaModel>()
        arrayVideo.addAll(setVideo.toList())
        val intent = Intent(this,ListVideoOnlineActivity::class.java)
        intent.putParcelableArrayListExtra("videos",arrayVideo)
        startActivity(intent)
    }
    private fun showNoResourcesDialog() {
        val dialogBinding =DialogNoResourceFoundBinding.inflate(layoutInflater)
        val dialog = AlertDialog.Builder(this).create()
        dialog.setView(dialogBinding.root)

        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialogBinding.tvOk.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }

    private fun setupBottomToolbar(){
        binding.ivHome.setOnClickListener {
            // Loading the blank page makes onPageFinished clear the address bar and show the home
            // panel.
            binding.webView.loadUrl(BLANK_PAGE)
        }
        binding.ivBackward.setOnClickListener {
            binding.webView.goBack()
            // The view model is told after every backward tap, even when the WebView had nothing
            // to go back to.
            webViewViewModel.onBackPressed()
        }
        binding.ivForward.setOnClickListener {
            binding.webView.goForward()
        }
        binding.ivRefresh.setOnClickListener {
            binding.webView.reload()
        }
    }
    private fun setupAddressBar(){
        // Only the search action is consumed; returning false leaves other editor actions to the
        // default handling.
        binding.edtSearch.setOnEditorActionListener { textView, i, keyEvent ->
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                handleSearch(binding.edtSearch.text.toString())
                true
            } else {
                false
            }
        }
        binding.ivClear.setOnClickListener {
            binding.edtSearch.setText("")
            binding.edtSearch.requestFocus()
        }
    }
    /**
     * Empty input is ignored. For "example.com" the trimmed text matches WEB_URL, and because it
     * has no scheme guessUrl adds one before loading. For "cats videos" the text is not a URL, so
     * a Google search for "cats%20videos" is loaded. Only the search branch hides the home panel
     * here; the URL branch relies on doUpdateVisitedHistory to do it.
     */
    private fun handleSearch(string: String){
        if(string.isEmpty()) return
        if(string.trim().isUrl()){
            // A bare domain is given a scheme, which the WebView needs to load it.
            val url = string.trim()
            binding.webView.loadUrl(if (URLUtil.isValidUrl(url)) url else URLUtil.guessUrl(url))
        }else{
            binding.webView.loadUrl("https://www.google.com/search?q=${Uri.encode(string.trim())}")
            binding.home.clHome.gone()
        }
    }
    /**
     * matches() needs the whole string to be a web URL, so text with spaces around a domain falls
     * through to search.
     */
    fun String.isUrl():Boolean{
        return Patterns.WEB_URL.matcher(this).matches()
    }
    private fun setupView(){
        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        binding.home.ivViewAll.setOnClickListener {
            startActivityForResult(Intent(this,HistoryActivity::class.java),123)
        }
        binding.home.ivDelete.setOnClickListener {
            // The history panel is hidden at once instead of waiting for the observer.
            webDataViewModel.deleteAllHistory()
            binding.home.clHistory.gone()
        }
    }
    private fun setupWebView(){
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.webViewClient = object : WebViewClient() {
            // WebView calls this off the UI thread, so the view-model call and the title read are
            // posted to it. The extension is taken from the URL: ".../clip.mp4" gives "mp4", which
            // maps to a video MIME type, so the URL is passed on. Requests whose extension has no
            // mapping are skipped. Returning the super result leaves loading to the WebView.
            override fun shouldInterceptRequest(
                view: WebView,
                request: WebResourceRequest
            ): WebResourceResponse? {
                val url = request.url.toString()
                val extension = MimeTypeMap.getFileExtensionFromUrl(url)
                val mime = MimeTypeMap.getSingleton()
                    .getMimeTypeFromExtension(extension)
                if(mime != null){
                    this@BrowserActivity.runOnUiThread {
                        webViewViewModel.filterUrl(url, view.title.toString())
                    }
                }
                return super.shouldInterceptRequest(view, request)
            }

            override fun doUpdateVisitedHistory(
                view: WebView?,
                url: String?,
                isReload: Boolean
            ) {
                super.doUpdateVisitedHistory(view, url, isReload)

                // Runs for every navigation, including to the blank page; onPageFinished then
                // shows the home panel again for that case.
                binding.home.root.gone()
                if (url != null) {
                    webViewViewModel.onUrlChanged(url)
                    binding.edtSearch.setText(url)
                    // Only Google result pages are scraped, and a repeat of the previous URL, such
                    // as a reload, is skipped.
                    if(url.startsWith("https://www.google.com/search?q")  && url != urlUpdate){
                        // Collect YouTube video links from the search results page
                        lifecycleScope.launch(Dispatchers.IO) {
                            val setLink = mutableSetOf<String>()
                            try {
                                // Jsoup makes its own HTTP request for the page on the IO
                                // dispatcher, separate from the WebView. Any failure leaves the
                                // set empty, so nothing is passed on.
                                val document: Document = Jsoup.connect(url).get()
                                val links: Elements = document.select("a")
                                for (link in links) {
                                    val linkUrl = link.attr("href")
                                    // Only absolute watch links match, because the raw href value
                                    // is compared.
                                    if(linkUrl.startsWith("https://www.youtube.com/watch?v=")){
                                        setLink.add(linkUrl)
                                    }
                                }
                            } catch (e: Exception) {

                            }
                            // The collected links go to the view model on the main thread, one
                            // onUrlChanged call each.
                            withContext(Dispatchers.Main){
                                for(i in setLink){
                                    webViewViewModel.onUrlChanged(i)
                                }
                            }
                        }
                    }
                    // Recorded after the check, so the next call compares against this URL.
                    urlUpdate = url
                }
            }

            override fun shouldOverrideUrlLoading(
                view: WebView,
                request: WebResourceRequest
            ): Boolean {

                return super.shouldOverrideUrlLoading(view, request)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // The blank page clears the address bar and brings the home panel back.
                if(url!=null && url==BLANK_PAGE){
                    binding.edtSearch.setText("")
                    binding.home.root.visible()
                }
            }

            override fun onLoadResource(view: WebView?, url: String?) {
                super.onLoadResource(view, url)
            }
        }

        binding.webView.webChromeClient = object  :WebChromeClient(){
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                binding.pbLoading.apply {
                    progress = newProgress
                    // The bar hides once progress reaches 99 and shows again for any lower value.
                    if(newProgress>=99) gone()
                    else visible()
                }
            }

            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
                // History is written when a title arrives, paired with the WebView's current URL.
                saveBrowserHistory(title, view?.url)
            }
        }
    }
    private fun saveBrowserHistory(title : String?, url : String?){
        // Null values and the blank page are never stored.
        if(title!=null && url!=null && url != BLANK_PAGE){
            webDataViewModel.insertHistory(
                WebHistory(title,url)
            )
        }
    }
}
