/*
 * Renders each Announcement into an announcement_recycler row and passes row clicks to the
 * supplied listener.
 */
package com.alsanor.nameonline.announcement.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alsanor.nameonline.R
import com.alsanor.nameonline.announcement.response.Announcement
import com.alsanor.nameonline.utils.CustomDateFormatter

/**
 * listItem is the caller's list, used directly and not copied, so the caller must notify this
 * adapter after changing it.
 */
class AdapterAnnouncement(
    private var context: Context?, private var listItem: ArrayList<Announcement>,
    private var onItemClickListener: OnItemClickListener
) :
    RecyclerView.Adapter<AdapterAnnouncement.MyViewHolder>() {


    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {


        internal val title: TextView = itemView.findViewById(R.id.title)
        internal val description: TextView = itemView.findViewById(R.id.description)

        /**
         * Called on every bind and replaces the previous listener. Because adapterPosition is read
         * at click time, a recycled row reports its current item.
         */
        fun  clickView(){
            itemView.setOnClickListener {
                if (onItemClickListener != null) {
                    onItemClickListener.onAnnouncementClick(listItem[adapterPosition])
                }
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {

        return MyViewHolder(
            LayoutInflater.from(context)
                .inflate(R.layout.announcement_recycler, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return listItem.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

        // The title view shows the formatted entDate, and a null date is formatted as an empty
        // string. The description view shows the announcement title.
        holder.title.text = CustomDateFormatter().changeFormat(listItem[position].entDate ?: "")
        holder.description.text = listItem[position].title

        holder.clickView()

    }

    interface OnItemClickListener {
        fun onAnnouncementClick(data: Announcement)
    }


}
