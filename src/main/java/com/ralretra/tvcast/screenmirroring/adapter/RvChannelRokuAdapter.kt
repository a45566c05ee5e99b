/*
 * Shows each channel as an icon that Glide fetches from the connected TV over HTTP on port 8060.
 * The URL is built from the shared CastManager's device IP and the channel id, and a tap returns
 * the Channel to the caller.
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
import com.jaku.model.Channel
import com.ralretra.tvcast.screenmirroring.R
import com.ralretra.tvcast.screenmirroring.cast.utils.CastManager

/**
 * Roku channels, each shown by the icon the TV serves at /query/icon/<id>.
 */
class RvChannelRokuAdapter(
    val onClick: (Channel) -> Unit
) : ListAdapter<Channel, RvChannelRokuAdapter.ViewHolder>(DiffCallback()) {

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val ivChannel: ImageView = view.findViewById(R.id.iv_channel)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_channel, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        // The title goes into contentDescription because the row shows only an image.
        holder.ivChannel.contentDescription = item.title
        Glide.with(holder.ivChannel)
            .load(
                "http://" + CastManager.getInstance().connectableDevice?.ipAddress +
                        ":8060/query/icon/" + item.id
            )
            .into(holder.ivChannel)
        holder.itemView.setOnClickListener {
            onClick.invoke(item)
        }
    }

    private class DiffCallback : DiffUtil.ItemCallback<Channel>() {
        override fun areItemsTheSame(oldItem: Channel, newItem: Channel): Boolean =
            oldItem.id == newItem.id

        /**
         * Only the title is compared, because the icon URL depends on the id, which is already
         * matched above.
         */
        override fun areContentsTheSame(oldItem: Channel, newItem: Channel): Boolean =
            oldItem.title == newItem.title
    }
}
