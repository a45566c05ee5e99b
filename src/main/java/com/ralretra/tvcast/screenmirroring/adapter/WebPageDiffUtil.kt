/*
 * Lets RecyclerView's DiffUtil match old and new WebPage lists: a matching url keeps the row in
 * place, and any other difference under equals() makes the row rebind.
 */
package com.ralretra.tvcast.screenmirroring.adapter

import androidx.recyclerview.widget.DiffUtil

import com.ralretra.tvcast.screenmirroring.cast.model.WebPage

/**
 * Diff rules of AdapterWebPage: entries with the same url are the same item.
 */
object WebPageDiffUtil : DiffUtil.ItemCallback<WebPage>() {
    override fun areItemsTheSame(oldItem: WebPage, newItem: WebPage): Boolean {
        return oldItem.url == newItem.url
    }

    override fun areContentsTheSame(oldItem: WebPage, newItem: WebPage): Boolean {
        return oldItem == newItem
    }
}
