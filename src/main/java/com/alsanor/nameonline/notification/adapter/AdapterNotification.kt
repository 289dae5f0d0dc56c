/*
 * Supplies RecyclerView rows. The item count is the count given to the constructor. Each holder
 * inflates notification_recycler and caches its three text views. On bind, it fills those views
 * and sets a click listener that reports the row's position to the listener passed in. Every
 * position gets the same text.
 */
package com.alsanor.nameonline.notification.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alsanor.nameonline.R

class AdapterNotification (
    private var context: Context?,
    private var count: Int,
    private var onItemClickListener: OnItemClickListener
) :
    RecyclerView.Adapter<AdapterNotification.MyViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        
        // attachToRoot is false, so the parent's layout params apply but RecyclerView does the
        // attaching itself.
        var view=LayoutInflater.from(context).inflate(R.layout.notification_recycler,parent,false)

        return MyViewHolder(view)
    }

    override fun getItemCount(): Int =count

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

        holder.title.text="CEE (Common Entrance Exam) "
        holder.description.text="Lorem ipsum dolor sit amet, consectetur adipiscing elit. Nunc orci, venenatis quis dui nunc nisl."
        holder.timeText.text="2 months ago"

        // Runs on every bind and replaces the holder's previous click listener.
        holder.clickView()
    }

    interface OnItemClickListener{
        fun onNotificationClick(data:Int)

    }

    inner class MyViewHolder(itemView:View):RecyclerView.ViewHolder(itemView) {
        /**
         * Lookups run once per holder and are reused on each rebind.
         */
        internal val title: TextView =itemView.findViewById(R.id.title)
        internal val description: TextView =itemView.findViewById(R.id.description)
        internal val timeText: TextView =itemView.findViewById(R.id.time)



        fun clickView() {
            itemView.setOnClickListener {
                if (onItemClickListener!=null){
                    // The position is read at click time, not bind time. It can be NO_POSITION
                    // (-1) if the item was removed before the next layout.
                    onItemClickListener.onNotificationClick(adapterPosition)

                }
            }
        }
    }
}
