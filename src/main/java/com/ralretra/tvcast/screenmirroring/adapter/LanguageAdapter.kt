/*
 * Shows languages, each with an icon and a scrolling name, and highlights one selected row. Taps
 * are reported with the position and the Language to onClickListener. The caller fills the list
 * with updateData and marks a choice with updatePosition, and both redraw every row. The selected
 * index is held in the companion object, so all LanguageAdapter instances share it and it stays
 * set when the adapter is created again.
 */
package com.ralretra.tvcast.screenmirroring.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ralretra.tvcast.screenmirroring.R
import com.ralretra.tvcast.screenmirroring.cast.model.Language

class LanguageAdapter(val onClickListener: OnClickListener) : RecyclerView.Adapter<LanguageAdapter.ViewHolder>() {
    /**
     * The adapter owns this list. updateData copies into it, so later changes to the caller's list
     * don't appear until the next update.
     */
    var languageList = ArrayList<Language>()

    interface OnClickListener{
        fun onClickListener(position: Int, language : Language)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var img: ImageView = itemView.findViewById(R.id.language_icon)
        var name: TextView = itemView.findViewById(R.id.language_name)
        var backgr: LinearLayout = itemView.findViewById(R.id.language)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.rcv_language, parent, false))
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateData(data: ArrayList<Language>) {
        languageList.clear()
        languageList.addAll(data)
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updatePosition(position: Int) {
        selected = position
        // A full refresh takes the highlight off the old row and puts it on the new one.
        notifyDataSetChanged()
    }

    @SuppressLint("ResourceAsColor")
    override fun onBindViewHolder(holder: ViewHolder, @SuppressLint("RecyclerView") position: Int) {
        val language = languageList[position]

        // Both branches set the background and the text colour, because a reused holder may still
        // carry the other state.
        if (selected == position) {
            holder.backgr.setBackgroundResource(R.drawable.bg_choselanguage)
            holder.name.setTextColor(Color.WHITE)
        } else {
            holder.backgr.setBackgroundResource(R.drawable.bg_language_df)
            holder.name.setTextColor(Color.BLACK)
        }

        holder.img.setImageResource(language.img)
        holder.name.text = language.name
        // Keeping the name on one scrolling line and marking it selected lets a long name scroll
        // when the layout uses marquee ellipsizing, instead of wrapping.
        holder.name.setHorizontallyScrolling(true)
        holder.name.isSelected = true
        // The position is captured at bind time. It stays right because every change here goes
        // through notifyDataSetChanged, which rebinds all rows.
        holder.itemView.setOnClickListener {
            onClickListener.onClickListener(position, language)
        }

    }

    override fun getItemCount(): Int {
        return languageList.size
    }

    companion object {
        /**
         * -1 means no row is highlighted.
         */
        var selected = -1;
    }
}
