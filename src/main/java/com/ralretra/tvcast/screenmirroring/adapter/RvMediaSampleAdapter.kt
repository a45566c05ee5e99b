/*
 * Shows a list of MediaSample entries. Each row loads the sample's url into an image view with
 * Glide, shows a play overlay only for video media types, and passes the tapped sample to onClick.
 * Rows are matched across list updates by url and are rebound when the old and new samples are no
 * longer equal.
 */
package com.ralretra.tvcast.screenmirroring.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ralretra.tvcast.screenmirroring.cast.model.MediaSample
import com.ralretra.tvcast.screenmirroring.databinding.RvItemMediaSampleBinding
import com.removetv.universal.tvremotecontrol.utils.gone
import com.removetv.universal.tvremotecontrol.utils.visible

class RvMediaSampleAdapter(
    val onClick: (MediaSample) -> Unit,
) : ListAdapter<MediaSample, RvMediaSampleAdapter.ViewHolder>(DiffCallback()) {
    inner class ViewHolder(
        private val binding: RvItemMediaSampleBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: MediaSample) {
            // This is a case-sensitive substring check: "video/mp4" takes the visible branch and
            // "image/png" takes the gone branch. Both branches run on every bind, so a recycled
            // holder never keeps the previous row's icon state.
            if (item.mediaType.contains("video")) {
                binding.ivPlay.visible()
            } else {
                binding.ivPlay.gone()
            }
            Glide
                .with(binding.root.context)
                .load(item.url)
                .into(binding.ivMedia)
            // The listener is set anew on each bind so it captures this row's current item rather
            // than one from an earlier binding.
            binding.root.setOnClickListener {
                onClick(item)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ViewHolder =
        ViewHolder(
            RvItemMediaSampleBinding.inflate(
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
        holder.bind(item)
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
