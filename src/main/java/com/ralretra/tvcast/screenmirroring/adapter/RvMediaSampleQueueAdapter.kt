/*
 * Shows a row of queued MediaSample thumbnails. The row at index current gets the bg_image
 * background, and every other row gets a transparent one. Taps report the row's position through
 * onClick, and the caller moves the highlight with updateCheckIcon. The duration label is hidden
 * on every row.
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
import com.ralretra.tvcast.screenmirroring.cast.model.MediaSample
import com.ralretra.tvcast.screenmirroring.databinding.ItemCastImageBinding
import com.removetv.universal.tvremotecontrol.utils.gone

class RvMediaSampleQueueAdapter(
    var isImage: Boolean,
    var current: Int,
    val onClick: (Int) -> Unit,
) : ListAdapter<MediaSample, RvMediaSampleQueueAdapter.ViewHolder>(DiffCallback()) {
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
        /**
         * current is a plain index into the list. With current = 2 the third row is highlighted,
         * and a value outside the list range, such as -1, highlights no row.
         */
        if (position == current) {
            holder.binding.flContainer.setBackgroundResource(R.drawable.bg_image)
        } else {
            holder.binding.flContainer.setBackgroundColor(Color.TRANSPARENT)
        }
        holder.binding.tvDuration.gone()
        Glide
            .with(holder.binding.root.context)
            .load(getItem(position).url)
            .into(holder.binding.ivImage)
        holder.binding.root.setOnClickListener {
            onClick(position)
        }
    }

    /**
     * current is not part of the list data, so DiffUtil cannot see the change.
     * notifyDataSetChanged rebinds all rows, so both the old and the new highlighted rows are
     * redrawn.
     */
    fun updateCheckIcon(position: Int) {
        this.current = position
        notifyDataSetChanged()
    }

    class DiffCallback : DiffUtil.ItemCallback<MediaSample>() {
        override fun areItemsTheSame(
            oldItem: MediaSample,
            newItem: MediaSample,
        ): Boolean = oldItem.url == newItem.url

        override fun areContentsTheSame(
            oldItem: MediaSample,
            newItem: MediaSample,
        ): Boolean = oldItem == newItem
    }
}
