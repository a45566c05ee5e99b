/*
 * Lists media found on a web page with a title, a type label and a thumbnail, and hands the tapped
 * MediaModel to onClick. Submitted lists are diffed by DiffCallback, keyed on url, and each bound
 * row loads its preview through Glide.
 */
package com.ralretra.tvcast.screenmirroring.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.ralretra.tvcast.screenmirroring.R
import com.ralretra.tvcast.screenmirroring.cast.model.MediaModel
import com.ralretra.tvcast.screenmirroring.databinding.ItemWebVideoBinding

class AdapterWebVideo(
    val onClick: (MediaModel) -> Unit
) :
    ListAdapter<MediaModel, AdapterWebVideo.ViewHolder>(DiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        return ViewHolder(
            ItemWebVideoBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = getItem(position)
        holder.bind(data)
    }

    inner class ViewHolder(private val binding: ItemWebVideoBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(itemData: MediaModel) {
            binding.apply {
                tvTitle.text = itemData.mediaTitle
                tvInfo.text = itemData.mediaType
                // An .m3u8 URL is a stream playlist, not a picture, so a bundled drawable is shown
                // instead of asking Glide to decode it as an image.
                if (itemData.url.contains(".m3u8")) {
                    // Each branch loads into ivHolder through Glide, which replaces any earlier
                    // request on that view when the row is recycled.
                    Glide.with(ivHolder).load(R.drawable.ic_web_cast_on)
                        .into(ivHolder)
                } else {
                    Glide.with(ivHolder).load(itemData.url)
                        .into(ivHolder)
                }
                root.setOnClickListener {
                    onClick.invoke(itemData)
                }
            }

        }
    }

    /**
     * Two entries with the same url are one item. A difference in any other field only rebinds
     * that row.
     */
    class DiffCallback : DiffUtil.ItemCallback<MediaModel>() {
        override fun areItemsTheSame(oldItem: MediaModel, newItem: MediaModel): Boolean {
            return oldItem.url == newItem.url
        }

        override fun areContentsTheSame(oldItem: MediaModel, newItem: MediaModel): Boolean {
            return oldItem == newItem
        }
    }
}
