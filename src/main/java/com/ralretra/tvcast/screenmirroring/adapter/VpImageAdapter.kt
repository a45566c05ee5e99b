/*
 * Backs a pager with one full-size image per Media, loading each uri through Glide. Submitted
 * lists are diffed with pages matched by uri.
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
import com.ralretra.tvcast.screenmirroring.cast.model.Media

/**
 * One full page per queued image for the local image cast screen.
 */
class VpImageAdapter : ListAdapter<Media, VpImageAdapter.ViewHolder>(DiffCallback()) {

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val ivImage: ImageView = view.findViewById(R.id.iv_image)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_viewpager2, parent, false)
        )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Glide ties each request to its view, so a recycled page drops its earlier image load.
        Glide.with(holder.ivImage)
            .load(getItem(position).uri)
            .into(holder.ivImage)
    }

    private class DiffCallback : DiffUtil.ItemCallback<Media>() {
        /**
         * Pages are identified by uri, so the same file queued twice counts as one item when
         * diffing.
         */
        override fun areItemsTheSame(oldItem: Media, newItem: Media): Boolean =
            oldItem.uri == newItem.uri

        override fun areContentsTheSame(oldItem: Media, newItem: Media): Boolean =
            oldItem == newItem
    }
}
