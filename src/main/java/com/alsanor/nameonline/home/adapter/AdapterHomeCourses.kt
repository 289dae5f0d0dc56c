/*
 * Binds a list of Subjects to RecyclerView tiles that show each subject's name, and reports a
 * tapped tile's subject to the caller's listener. The adapter reads items from the list it was
 * given, both when binding and when a tile is clicked.
 */
package com.alsanor.nameonline.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alsanor.nameonline.R
import com.alsanor.nameonline.home.response.subject.Subjects
import java.util.ArrayList

/**
 * Shows subjects as tiles; tapping one hands that subject to the listener.
 */
class AdapterHomeCourses(
        private var context: Context?,
        private var listItem: ArrayList<Subjects>,
        private var onItemClickListener: OnItemClickListener
) : RecyclerView.Adapter<AdapterHomeCourses.MyViewHolder>() {

    /**
     * The host implements this to receive the Subjects object of the tapped tile.
     */
    interface OnItemClickListener {
        fun onCourseClick(data: Subjects)
    }

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal val title: TextView = itemView.findViewById(R.id.title)

        fun clickView() {
            itemView.setOnClickListener {
                // The position is read at tap time, not at bind time, so a recycled holder reports
                // the item it now shows.
                onItemClickListener.onCourseClick(listItem[adapterPosition])
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.home_courses_recycler, parent, false)
        return MyViewHolder(view)
    }

    override fun getItemCount(): Int {
        return listItem.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // A null name shows as an empty label.
        holder.title.text = listItem[position].subjectName ?: ""
        holder.clickView()
    }
}
