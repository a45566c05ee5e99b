/*
 * Shows a fixed set of shortcut sites, each row a name and a bundled drawable icon, and passes the
 * tapped WebPage to onClick. The init block submits the built-in list while the adapter is being
 * constructed, so callers get the eight entries without calling submitList themselves. A later
 * submitList replaces them by diffing through WebPageDiffUtil.
 */
package com.ralretra.tvcast.screenmirroring.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.ralretra.tvcast.screenmirroring.R
import com.ralretra.tvcast.screenmirroring.cast.model.WebPage
import com.ralretra.tvcast.screenmirroring.databinding.ItemWebpageBinding

class AdapterWebPage(
    val context: Context,
    val onClick: (WebPage) -> Unit
) :
    ListAdapter<WebPage, AdapterWebPage.ViewHolder>(WebPageDiffUtil) {
    init {
        // This runs during construction, so the entries are already in place before the adapter is
        // attached to a RecyclerView.
        submitList(getDefaultWebpage())
    }

    /**
     * The rows appear in this order. Each icon is a drawable resource id, so bind sets it directly
     * with no image loading.
     */
    private fun getDefaultWebpage() = listOf(
            WebPage(
                "Instagram", "https://www.instagram.com/",
                R.drawable.ic_instagram
            ),
            WebPage("Twitter", "https://twitter.com", R.drawable.ic_twitter),
            WebPage("Tiktok", "https://www.tiktok.com/", R.drawable.ic_tiktok),
            WebPage("Buzzvideos", "https://www.buzzvideos.com/", R.drawable.ic_buzzvideo),
            WebPage("Youtube", "https://youtube.com", R.drawable.ic_youtube),
            WebPage("Vimeo", "https://vimeo.com/watch", R.drawable.ic_vimeo),
            WebPage("IMDB", "https://www.imdb.com/", R.drawable.ic_imdb),
            WebPage("Twitch", "https://www.twitch.tv/", R.drawable.ic_twitch)
        )

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        return ViewHolder(
            ItemWebpageBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = getItem(position)
        holder.bind(data)
    }

    inner class ViewHolder(private val binding: ItemWebpageBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(itemData: WebPage) {
            binding.apply {
                tvWebpage.setText(itemData.name)
                ivIcon.setImageResource(itemData.iconId)
                // The listener is replaced on every bind, so a recycled row always reports the
                // entry it currently shows.
                root.setOnClickListener {
                    onClick.invoke(itemData)
                }
            }

        }
    }
}
