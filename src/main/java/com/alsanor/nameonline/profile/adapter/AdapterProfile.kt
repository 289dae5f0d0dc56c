/*
 * Shows ModelProfile entries as rows with a title and a drawable image, and hands the tapped entry
 * to the listener given at construction. Rows come from one layout, and each holder looks up its
 * views once and then reuses them as the list scrolls.
 */
package com.alsanor.nameonline.profile.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alsanor.nameonline.R
import com.alsanor.nameonline.profile.model.ModelProfile

class AdapterProfile(
    private var context: Context?,
    private var listItem: ArrayList<ModelProfile>,
    private var onItemClickListener: OnItemClickListener
) : RecyclerView.Adapter<AdapterProfile.MyViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view: View = LayoutInflater.from(context).inflate(R.layout.profile_recycler, parent, false)
        return MyViewHolder(view)
    }

    override fun getItemCount(): Int {
        return listItem.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // Each bind rewrites both views, so a recycled holder keeps nothing from the row it showed
        // before.
        holder.title.text = listItem[position].title
        holder.image.setImageResource(listItem[position].drawable)
        holder.clickView()
    }

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal val title: TextView = itemView.findViewById(R.id.title)
        internal val image: ImageView = itemView.findViewById(R.id.image)

        fun clickView() {
            // Calling clickView on each bind replaces the earlier listener; adapterPosition is
            // read at tap time, so the entry reported is the one now at that row's place in
            // listItem.
            itemView.setOnClickListener {
                onItemClickListener.onProfileItemClick(listItem[adapterPosition])
            }
        }
    }

    interface OnItemClickListener {
        fun onProfileItemClick(data: ModelProfile)
    }
}
