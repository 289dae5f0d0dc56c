/*
 * Fills one row per video from the list passed in, bound by position. Each bind sets the title, a
 * formatted length and an icon from the paid flag, then attaches a click listener. At click time
 * the listener looks up the row's current position and passes that video, plus the chapter index
 * fixed at construction, to the listener interface.
 */
package com.alsanor.nameonline.courses.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alsanor.nameonline.R
import com.alsanor.nameonline.courses.response.free_video.Videos
import com.alsanor.nameonline.utils.CustomDateFormatter
import java.util.ArrayList

/**
 * The videos of one chapter: title, length, and a lock for a user who has not paid. A tap hands
 * the video and this chapter's index to the listener, which decides what an unpaid user gets.
 */
class AdapterCourseSubTopic(
    private val context: Context,
    private val index: Int,
    private val listItems: ArrayList<Videos>,
    private val onItemClickListener: OnItemClickListener,
    private val isPaidUser: Boolean?,
) : RecyclerView.Adapter<AdapterCourseSubTopic.MyViewHolder>() {

  interface OnItemClickListener {
    fun onVideoClick(data: Videos, coursePositions: Int)
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
    val inflate =
        LayoutInflater.from(context).inflate(R.layout.course_detail_sub_topic, parent, false)
    return MyViewHolder(inflate)
  }

  override fun getItemCount(): Int {
    return listItems.size
  }

  override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
    val video = listItems[position]
    holder.title.text = video.title ?: ""
    // A null length is shown as zero seconds; how seconds are turned into text is up to
    // CustomDateFormatter.
    holder.time.text = CustomDateFormatter().secondsToTime(video.length ?: 0)
    // Only an explicit true shows the play icon; false and null both show the lock.
    holder.image.setImageResource(
        if (isPaidUser == true) R.drawable.ic_play_circle else R.drawable.ic_lock)
    // The listener is set again on every bind and reads the position when tapped, so a recycled
    // row cannot report an old item.
    holder.clickView()
  }

  inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val title: TextView = itemView.findViewById(R.id.title)
    val time: TextView = itemView.findViewById(R.id.time)
    val image: ImageView = itemView.findViewById(R.id.image)

    fun clickView() {
      itemView.setOnClickListener {
        // NO_POSITION means the row is being removed or the data changed without a new layout yet,
        // so the tap is dropped.
        if (adapterPosition != RecyclerView.NO_POSITION) {
          // index is the same for every row in this adapter; only the video varies with the row.
          onItemClickListener.onVideoClick(listItems[adapterPosition], index)
        }
      }
    }
  }
}
