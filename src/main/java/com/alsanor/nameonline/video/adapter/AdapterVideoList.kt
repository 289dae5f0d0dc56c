/*
 * Lists Videos in a RecyclerView, showing each entry's duration and title. The entry whose link
 * equals currentVideo's link gets a bold title and a blue image background, and the other entries
 * get a plain title and a black background. setCurrentVideo swaps the current video and rebinds
 * every row so the highlight moves. Row clicks pass the tapped video to the caller's
 * OnItemClickListener.
 */
package com.alsanor.nameonline.video.adapter

import android.content.Context
import android.text.SpannableStringBuilder
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.text.bold
import androidx.recyclerview.widget.RecyclerView
import com.alsanor.nameonline.R
import com.alsanor.nameonline.courses.response.free_video.Videos
import com.alsanor.nameonline.utils.CustomDateFormatter
import java.util.ArrayList

class AdapterVideoList(
    private var context: Context?,
    private var currentVideo: Videos,
    private var listVideo: ArrayList<Videos>,
    private val onItemClickListener: OnItemClickListener
) : RecyclerView.Adapter<AdapterVideoList.MyViewHolder>() {

    fun setCurrentVideo(video: Videos) {
        currentVideo = video
        // Rebinds every row, since the position of the previously highlighted row is not tracked.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(context).inflate(
            R.layout.video_list_recycler,
            parent,
            false
        )
        return MyViewHolder(view)
    }

    override fun getItemCount(): Int {
        return listVideo.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // A null length is formatted as 0 seconds.
        holder.time.text = CustomDateFormatter().secondsToTime(listVideo[position].length ?: 0)

        Log.d(
            "testsalllink",
            "onBindViewHolder: ${currentVideo.link}...and..." + listVideo[position].link
        )
        // Matching is by link only, so entries that share a link are all highlighted, and that
        // includes two null links.
        if (currentVideo.link == listVideo[position].link) {

            holder.title.text = SpannableStringBuilder().bold {
                append(listVideo[position].title ?: "")
            }

            // The context is forced non-null here to resolve the background drawable.
            holder.image.background =
                ContextCompat.getDrawable(context!!, R.drawable.background_5dp_ripple_blue)
        } else {
            holder.title.text = listVideo[position].title ?: ""
            holder.image.background =
                ContextCompat.getDrawable(context!!, R.drawable.background_5dp_ripple_black)
        }

        holder.clickView()
    }

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal val title = itemView.findViewById<TextView>(R.id.title)
        internal val time = itemView.findViewById<TextView>(R.id.time)
        internal val image = itemView.findViewById<ImageView>(R.id.image)

        fun clickView() {
            itemView.setOnClickListener {
                // Reads the position at click time and skips NO_POSITION, so a row that has been
                // removed sends nothing.
                if (onItemClickListener != null && (adapterPosition != RecyclerView.NO_POSITION)) {
                    onItemClickListener.onItemClick(listVideo[adapterPosition])
                }
            }
        }
    }

    /*on Item click listener interface*/
    interface OnItemClickListener {
        fun onItemClick(data: Videos)
    }
}
