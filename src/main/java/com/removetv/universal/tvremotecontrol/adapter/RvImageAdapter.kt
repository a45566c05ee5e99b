/*
 * Shows Media thumbnails, loading each item's uri with Glide, and reports a tap on an item
 * together with the whole current list. The DiffCallback treats two items as the same entry when
 * their ids match. It treats them as unchanged when they are equal, so submitting a new list
 * rebinds only rows whose Media changed.
 */
package com.removetv.universal.tvremotecontrol.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ralretra.tvcast.screenmirroring.cast.model.Media
import com.ralretra.tvcast.screenmirroring.databinding.RvItemImageBinding

class RvImageAdapter constructor(
    val clickAction: (Media, List<Media>) -> Unit,
) : ListAdapter<Media, RvImageAdapter.MainViewHolder>(DiffCallback()) {

    inner class MainViewHolder(
        val binding: RvItemImageBinding
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MainViewHolder {
        return MainViewHolder(
            RvItemImageBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: MainViewHolder, position: Int) {
        val item = getItem(position)
        Glide.with(holder.binding.ivImage)
            .load(item.uri)
            .into(holder.binding.ivImage)
        // The lambda captures the bound item but reads currentList at tap time, so the list it
        // reports is the one submitted most recently.
        holder.binding.root.setOnClickListener {
            clickAction(item, currentList)
        }
    }

    private class DiffCallback : DiffUtil.ItemCallback<Media>() {
        override fun areContentsTheSame(oldItem: Media, newItem: Media): Boolean =
            oldItem == newItem

        override fun areItemsTheSame(oldItem: Media, newItem: Media): Boolean =
            oldItem.id == newItem.id
    }
}
