/*
 * Shows Media entries as thumbnails with their duration text, loading each item's uri with Glide.
 * A tap passes the tapped item plus the whole list to clickAction. Rows are matched across updates
 * by id and are rebound when the item is no longer equal.
 */
package com.ralretra.tvcast.screenmirroring.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ralretra.tvcast.screenmirroring.cast.model.Media
import com.ralretra.tvcast.screenmirroring.databinding.RvItemVideoBinding

class RvVideoAdapter constructor(
    val clickAction: (Media, List<Media>) -> Unit,
) : ListAdapter<Media, RvVideoAdapter.MainViewHolder>(DiffCallback()) {

    inner class MainViewHolder(
        val binding: RvItemVideoBinding
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MainViewHolder {
        return MainViewHolder(
            RvItemVideoBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: MainViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.tvDuration.text = item.duration
        Glide.with(holder.binding.ivImage)
            .load(item.uri)
            .into(holder.binding.ivImage)
        holder.binding.root.setOnClickListener {
            // currentList is read when the tap happens, not at bind time, so the callback gets the
            // list as last submitted.
            clickAction(item, currentList)
        }
    }

    private class DiffCallback : DiffUtil.ItemCallback<Media>() {
        override fun areContentsTheSame(oldItem: Media, newItem: Media): Boolean =
            oldItem == newItem

        /**
         * A matching id marks the same row, so DiffUtil can move or update it instead of removing
         * and re-adding it. areContentsTheSame then decides whether the row is rebound.
         */
        override fun areItemsTheSame(oldItem: Media, newItem: Media): Boolean =
            oldItem.id == newItem.id
    }
}
