/*
 * Binds Announcement items to RecyclerView rows that show a reformatted entry date and the title,
 * and passes a tapped row's Announcement to the listener. Each bind reattaches the click handler,
 * and the handler looks up the item by the holder's position at tap time.
 */
package com.alsanor.nameonline.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alsanor.nameonline.R
import com.alsanor.nameonline.announcement.response.Announcement
import com.alsanor.nameonline.utils.CustomDateFormatter
import java.util.ArrayList

/**
 * Shows notices with their formatted entry date and title.
 */
class AdapterHomeNotice(
        private var context: Context?,
        private var listItem: ArrayList<Announcement>,
        private var onItemClickListener: OnItemClickListener
) : RecyclerView.Adapter<AdapterHomeNotice.MyViewHolder>() {

    interface OnItemClickListener {
        fun onAnnouncementClick(data: Announcement)
    }

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal val date: TextView = itemView.findViewById(R.id.date)
        internal val title: TextView = itemView.findViewById(R.id.title)

        fun clickView() {
            itemView.setOnClickListener {
                // Reading adapterPosition when the row is tapped keeps the reported notice in step
                // with whatever the recycled row currently shows.
                onItemClickListener.onAnnouncementClick(listItem[adapterPosition])
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.home_notice_recycler, parent, false)
        return MyViewHolder(view)
    }

    override fun getItemCount(): Int {
        return listItem.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // A null entDate reaches the formatter as an empty string, and each bind creates a new
        // formatter.
        holder.date.text = CustomDateFormatter().changeFormat(listItem[position].entDate ?: "")
        holder.title.text = listItem[position].title
        holder.clickView()
    }
}
