/*
 * Lists the TV's launcher apps by name and returns the tapped AppInfo to the caller. Diffing
 * matches apps by id and redraws a row only when its name changes, since the name is all a row
 * shows.
 */
package com.ralretra.tvcast.screenmirroring.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.connectsdk.core.AppInfo
import com.ralretra.tvcast.screenmirroring.databinding.RvItemChannelBinding

/**
 * LG apps from the TV's launcher, each shown by its name.
 */
class RvChannelLgAdapter(
    val onClick: (AppInfo) -> Unit
) : ListAdapter<AppInfo, RvChannelLgAdapter.ViewHolder>(DiffCallback()) {

    inner class ViewHolder(val binding: RvItemChannelBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            RvItemChannelBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.tvName.text = item.name
        holder.binding.root.setOnClickListener {
            // Passes the bound AppInfo itself rather than a position.
            onClick.invoke(item)
        }
    }

    private class DiffCallback : DiffUtil.ItemCallback<AppInfo>() {
        override fun areItemsTheSame(oldItem: AppInfo, newItem: AppInfo): Boolean =
            oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: AppInfo, newItem: AppInfo): Boolean =
            oldItem.name == newItem.name
    }
}
