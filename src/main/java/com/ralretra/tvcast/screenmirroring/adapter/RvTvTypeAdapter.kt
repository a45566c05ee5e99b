/*
 * Shows a list of Int values as images by passing each one to Glide, which treats an Int model as
 * an Android resource id. Every row runs the same clickAction with no argument, so the caller
 * cannot tell which row was tapped.
 */
package com.ralretra.tvcast.screenmirroring.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ralretra.tvcast.screenmirroring.databinding.RvItemTvTypeBinding

class RvTvTypeAdapter(
    val clickAction: () -> Unit,
) : ListAdapter<Int, RvTvTypeAdapter.MainViewHolder>(DiffCallback()) {

    inner class MainViewHolder(
        val binding: RvItemTvTypeBinding
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MainViewHolder {
        return MainViewHolder(
            RvItemTvTypeBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: MainViewHolder, position: Int) {
        val item = getItem(position)
        Glide
            .with(holder.binding.ivTv)
            .load(item)
            .into(holder.binding.ivTv)
        holder.binding.root.setOnClickListener {
            clickAction()
        }
    }

    /**
     * Items are bare Ints, so identity and content are both plain equality. Two equal values in
     * the list count as the same item.
     */
    private class DiffCallback : DiffUtil.ItemCallback<Int>() {
        override fun areContentsTheSame(oldItem: Int, newItem: Int): Boolean =
            oldItem==newItem

        override fun areItemsTheSame(oldItem: Int, newItem: Int): Boolean =
            oldItem == newItem
    }
}
