/*
 * Lists audio files with name, size, duration and type. On a tap it gives the caller both the
 * tapped item and the whole current list, so the caller has everything shown. ListAdapter diffs
 * each submitted list, matching rows by id.
 */
package com.ralretra.tvcast.screenmirroring.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ralretra.tvcast.screenmirroring.cast.model.Media
import com.ralretra.tvcast.screenmirroring.databinding.RvItemAudioBinding

class RvAudioAdapter constructor(
    val clickAction: (Media, List<Media>) -> Unit,
) : ListAdapter<Media, RvAudioAdapter.MainViewHolder>(DiffCallback()) {

    inner class MainViewHolder(
        val binding: RvItemAudioBinding
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MainViewHolder {
        return MainViewHolder(
            RvItemAudioBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: MainViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.tvName.text = item.name
        holder.binding.tvSize.text = item.size
        holder.binding.tvDuration.text = item.duration
        holder.binding.tvType.text = item.mimeType
        holder.binding.root.setOnClickListener {
            // currentList is read when the click happens, so it reflects the latest submitList
            // rather than the list at bind time.
            clickAction(item, currentList)
        }
    }

    private class DiffCallback : DiffUtil.ItemCallback<Media>() {
        /**
         * Media equality decides whether a row is rebound; a changed name or size under the same
         * id causes a rebind.
         */
        override fun areContentsTheSame(oldItem: Media, newItem: Media): Boolean =
            oldItem == newItem

        override fun areItemsTheSame(oldItem: Media, newItem: Media): Boolean =
            oldItem.id == newItem.id
    }
}
