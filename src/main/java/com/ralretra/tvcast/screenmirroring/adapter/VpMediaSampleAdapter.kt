/*
 * Works like the local image pager but for online samples: each page loads its url with Glide, and
 * pages are matched by url when a new list is submitted.
 */
package com.ralretra.tvcast.screenmirroring.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ralretra.tvcast.screenmirroring.R
import com.ralretra.tvcast.screenmirroring.cast.model.MediaSample

/**
 * One full page per queued online sample for the online image cast screen.
 */
class VpMediaSampleAdapter :
    ListAdapter<MediaSample, VpMediaSampleAdapter.ViewHolder>(DiffCallback()) {

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val ivImage: ImageView = view.findViewById(R.id.iv_image)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_viewpager2, parent, false)
        )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The url string goes straight to Glide, which fetches it and caches it by default.
        Glide.with(holder.ivImage)
            .load(getItem(position).url)
            .into(holder.ivImage)
    }

    private class DiffCallback : DiffUtil.ItemCallback<MediaSample>() {
        override fun areItemsTheSame(oldItem: MediaSample, newItem: MediaSample): Boolean =
            oldItem.url == newItem.url

        override fun areContentsTheSame(oldItem: MediaSample, newItem: MediaSample): Boolean =
            oldItem == newItem
    }
}
