/*
 * Shows the cast queue as thumbnails loaded with Glide. The item at current gets a background
 * drawable, and durations are hidden when isImage is true. The owning screen keeps the current
 * index: a tap reports the position through onClick, and the screen moves the highlight with
 * updateCheckIcon, which rebinds every row. Submitted lists are diffed with items matched by uri.
 */
package com.ralretra.tvcast.screenmirroring.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ralretra.tvcast.screenmirroring.R
import com.ralretra.tvcast.screenmirroring.cast.model.Media
import com.ralretra.tvcast.screenmirroring.databinding.ItemCastImageBinding
import com.removetv.universal.tvremotecontrol.utils.gone
import com.removetv.universal.tvremotecontrol.utils.visible

/**
 * The queue strip of the local cast screens: highlights the item at current, and shows the
 * duration on video items.
 */
class RvCastImageQueue(
    var isImage: Boolean,
    var current: Int,
    val onClick: (Int) -> Unit,
) : ListAdapter<Media, RvCastImageQueue.ViewHolder>(DiffCallback()) {
    inner class ViewHolder(
        val binding: ItemCastImageBinding,
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ViewHolder =
        ViewHolder(
            ItemCastImageBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            ),
        )

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int,
    ) {
        val item = getItem(position)
        /**
         * Both branches set a background, so a recycled row that was highlighted before is
         * cleared.
         */
        if (position == current) {
            holder.binding.flContainer.setBackgroundResource(R.drawable.bg_image)
        } else {
            holder.binding.flContainer.setBackgroundColor(Color.TRANSPARENT)
        }
        /**
         * isImage applies to the whole list, not to each item.
         */
        if (isImage) {
            holder.binding.tvDuration.gone()
        } else {
            holder.binding.tvDuration.visible()
            holder.binding.tvDuration.text = item.duration
        }
        /**
         * Glide ties the load to the target view, so a recycled row's earlier request is replaced.
         */
        Glide
            .with(holder.binding.root.context)
            .load(item.uri)
            .into(holder.binding.ivImage)
        holder.binding.root.setOnClickListener {
            // Reports the bound position; the caller decides whether to call updateCheckIcon.
            onClick(position)
        }
    }

    fun updateCheckIcon(position: Int) {
        this.current = position
        // A full rebind is used because both the old and the new highlighted rows must change; for
        // example, moving from 2 to 5 redraws both rows.
        notifyDataSetChanged()
    }

    class DiffCallback : DiffUtil.ItemCallback<Media>() {
        override fun areItemsTheSame(
            oldItem: Media,
            newItem: Media,
        ): Boolean = oldItem.uri == newItem.uri

        override fun areContentsTheSame(
            oldItem: Media,
            newItem: Media,
        ): Boolean = oldItem == newItem
    }
}
