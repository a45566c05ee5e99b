/*
 * Shows the saved web history as a list and hands a picked entry's URL back to the screen that
 * opened it. Taps reach the activity through the adapter's callback, which either deletes an entry
 * or returns its URL. The list is redrawn only when the view model's historyList emits, so deletes
 * made here show up through that observer.
 */
package com.ralretra.tvcast.screenmirroring.activities.web

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralretra.tvcast.screenmirroring.activities.BaseActivity
import com.ralretra.tvcast.screenmirroring.adapter.AdapterWebHistory
import com.ralretra.tvcast.screenmirroring.cast.viewmodel.WebDataViewModel
import com.ralretra.tvcast.screenmirroring.databinding.ActivityHistoryBinding
import com.removetv.universal.tvremotecontrol.utils.gone
import com.removetv.universal.tvremotecontrol.utils.visible

class HistoryActivity : BaseActivity() {
    private lateinit var binding: ActivityHistoryBinding
    private var historyAdapter: AdapterWebHistory? = null
    private val webDataViewModel: WebDataViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.ivBack.setOnClickListener { onBackPressed() }
        // The callback gets the tapped entry and a flag. True deletes that one entry. False puts
        // its url under the "url" extra with RESULT_OK and finishes, so the caller reads the URL
        // from its activity result.
        historyAdapter = AdapterWebHistory { history, isDelete ->
            if (isDelete) {
                webDataViewModel.deleteHistory(history)
            } else {
                val intent = Intent()
                intent.putExtra("url", history.url)
                setResult(RESULT_OK, intent)
                finish()
            }
        }
        binding.rvHistory.adapter = historyAdapter
        binding.rvHistory.layoutManager = LinearLayoutManager(this)
        // Each emission replaces the whole list. An empty list hides the RecyclerView, and a
        // non-empty one shows it again.
        webDataViewModel.historyList.observe(this) {
            historyAdapter?.submitList(it)
            if (it.size > 0) {
                binding.rvHistory.visible()
            } else {
                binding.rvHistory.gone()
            }
        }
        // Clears every entry in one call with no confirmation step.
        binding.ivDelete.setOnClickListener {
            webDataViewModel.deleteAllHistory()
        }
    }
}
