/*
 * Shows browsing-history entries as rows with a title, a URL and a site icon loaded by Glide, and
 * reports taps through the single onClick callback. ListAdapter diffs submitted lists with
 * WebHistoryDiffUtil, and onBindViewHolder hands each entry to ViewHolder.bind. bind works out the
 * icon address with the getParent extension. The Boolean passed to onClick is true for the delete
 * button and false for a tap on the row itself.
 */
package com.ralretra.tvcast.screenmirroring.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.ralretra.tvcast.screenmirroring.cast.model.WebHistory
import com.ralretra.tvcast.screenmirroring.databinding.ItemWebHistoryBinding

import java.net.URI

class AdapterWebHistory(
    val onClick: (WebHistory, Boolean) -> Unit
) :
    ListAdapter<WebHistory, AdapterWebHistory.ViewHolder>(WebHistoryDiffUtil) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        return ViewHolder(
            ItemWebHistoryBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = getItem(position)
        holder.bind(data)
    }

    // Resolves the URL of the directory containing this URL's path
    fun String.getParent(): String {
        // The URI constructor throws on malformed text, and bind catches that by clearing the
        // icon.
        val uri = URI(this)

        return uri.resolve((uri.path?.let { if (it.endsWith("/")) ".." else "." } ?: ".")).toString()
    }

    inner class ViewHolder(private val binding: ItemWebHistoryBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(itemData: WebHistory) {
            binding.apply {
                tvTitle.text = itemData.name
                tvUrl.text = itemData.url
                try {
                    val url = if (itemData.url.contains("youtube.com")) {
                        "https://www.youtube.com/s/desktop/ef1623de/img/favicon_32x32.png"
                    } else {
                        itemData.url.getParent().trimEnd('/') + "/favicon.ico"
                    }
                    Glide.with(root.context).load(url)
                        .into(ivWebIcon)
                } catch (ignore: Exception) {
                    // A recycled row must not keep the previous entry's icon.
                    Glide.with(root.context).clear(ivWebIcon)
                }
                ivDelete.setOnClickListener {
                    onClick.invoke(itemData, true)
                }
                root.setOnClickListener {
                    onClick.invoke(itemData, false)
                }
            }

        }
    }

    /**
     * Rows with equal URLs count as the same entry, so a changed title under the same URL rebinds
     * that row in place rather than moving it.
     */
    object WebHistoryDiffUtil : DiffUtil.ItemCallback<WebHistory>() {
        override fun areItemsTheSame(oldItem: WebHistory, newItem: WebHistory): Boolean {
            return oldItem.url == newItem.url
        }

        override fun areContentsTheSame(oldItem: WebHistory, newItem: WebHistory): Boolean {
            return oldItem == newItem
        }
    }
}
