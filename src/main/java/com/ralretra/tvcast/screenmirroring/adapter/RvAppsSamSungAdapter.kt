/*
 * Shows the TV's apps by name from an internal copy that setListApp replaces as a whole, and
 * reports each tap to the caller's ClickListener with the tapped item.
 */
package com.ralretra.tvcast.screenmirroring.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralretra.tvcast.screenmirroring.databinding.RvItemChannelBinding
import com.ralretra.tvcast.screenmirroring.utils.model.AppSS

/**
 * Samsung apps from the TV's installed-app list, each shown by its name.
 */
class RvAppsSamSungAdapter(
    private val context: Context,
    private val listener: ClickListener
) : RecyclerView.Adapter<RvAppsSamSungAdapter.ViewHolder>() {

    /**
     * Owned by this adapter; only setListApp changes it.
     */
    private val listApp = ArrayList<AppSS>()

    interface ClickListener {
        fun onClick(data: AppSS)
    }

    inner class ViewHolder(val binding: RvItemChannelBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Copies the list, so later changes to the caller's list show only after the next call.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setListApp(list: ArrayList<AppSS>) {
        listApp.clear()
        listApp.addAll(list)
        /**
         * Every row is redrawn because the whole list may have changed. An empty list leaves the
         * view empty.
         */
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Inflates with the constructor's context rather than the parent's, so that context's
        // theme applies to the rows.
        return ViewHolder(
            RvItemChannelBinding.inflate(LayoutInflater.from(context), parent, false)
        )
    }

    override fun getItemCount(): Int = listApp.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = listApp[position]
        holder.binding.tvName.text = item.name
        holder.binding.root.setOnClickListener {
            // The item captured at bind time is passed back, not its position.
            listener.onClick(item)
        }
    }
}
