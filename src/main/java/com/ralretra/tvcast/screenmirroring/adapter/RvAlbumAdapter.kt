/*
 * Shows media albums with a name, an item count and a cover image, and passes the tapped album's
 * media list to clickAction. Submitted lists are diffed by album id, and each row's cover comes
 * from Glide loading the album's first media item.
 */
package com.ralretra.tvcast.screenmirroring.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.ralretra.tvcast.screenmirroring.cast.model.Media
import com.ralretra.tvcast.screenmirroring.cast.model.NewAlbum
import com.ralretra.tvcast.screenmirroring.databinding.RvItemAlbumBinding

class RvAlbumAdapter(
    val clickAction: (List<Media>) -> Unit,
) : ListAdapter<NewAlbum, RvAlbumAdapter.MainViewHolder>(DiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MainViewHolder {
        return MainViewHolder(
            RvItemAlbumBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: MainViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    private class DiffCallback : DiffUtil.ItemCallback<NewAlbum>() {
        override fun areItemsTheSame(oldItem: NewAlbum, newItem: NewAlbum): Boolean {
            // Albums with the same id are one item. A changed name or media list only rebinds that
            // row.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: NewAlbum, newItem: NewAlbum): Boolean {
            return oldItem == newItem
        }
    }

    inner class MainViewHolder(val binding: RvItemAlbumBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: NewAlbum) {
            // The listener is set on every bind, so a recycled row hands over the media list of
            // the album it currently shows.
            itemView.setOnClickListener {
                clickAction.invoke(item.mediaItems)
            }
            binding.apply {
                tvName.text = item.name
                // The cover reads index 0, so each album is expected to hold at least one media
                // item.
                Glide.with(ivImage)
                    .load(item.mediaItems[0].uri)
                    .into(ivImage)
                // The count is shown in brackets, so an album with three items shows (3).
                tvCount.text = "(${item.mediaItems.size})"
            }
        }

    }
}
