/*
 * Lists one category's Data entries by name. The holder forwards taps to the shared listener along
 * with the tapped item. The list and listener come from Adapter3DLearn, one adapter per category
 * row.
 */
package com.alsanor.nameonline.three_d_learn.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alsanor.nameonline.R
import com.alsanor.nameonline.three_d_learn.response.Data
import java.util.ArrayList

/**
 * Shows the models of one category; tapping one hands its position and item to the listener.
 */
class Adapter3DLearnItem(
        private var context: Context,
        private var listItem: ArrayList<Data>,
        private var onItemClickListener: OnItemClickListener
) : RecyclerView.Adapter<Adapter3DLearnItem.MyViewHolder>() {

    /**
     * The position passed is the index within this category's list, not within the outer list.
     */
    interface OnItemClickListener {
        fun onItemClick(position: Int, item: Data)
    }

    /**
     * Inner, so the click handler can read this adapter's list and listener.
     */
    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal val title: TextView = itemView.findViewById(R.id.title)

        fun clickView() {
            itemView.setOnClickListener {
                // Position is read at tap time, not bind time. Tapping the third entry passes 2
                // and listItem[2].
                onItemClickListener.onItemClick(adapterPosition, listItem[adapterPosition])
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.recycler_3d_learn_item, parent, false)
        return MyViewHolder(view)
    }

    override fun getItemCount(): Int {
        return listItem.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.title.text = listItem[position].name
        // Sets the click listener on each bind, replacing the one left by the holder's earlier
        // item.
        holder.clickView()
    }
}
