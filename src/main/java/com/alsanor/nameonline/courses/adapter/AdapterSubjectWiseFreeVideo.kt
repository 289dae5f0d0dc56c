/*
 * Binds each subject in the given list to a card by position, showing the subject's name and a
 * count built from its video list. The click listener is set on every bind. It looks up the card's
 * current position at tap time and passes that subject to the listener interface.
 */
package com.alsanor.nameonline.courses.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alsanor.nameonline.R
import com.alsanor.nameonline.courses.response.free_video.Subject
import java.util.ArrayList

/**
 * One card per subject that has free videos: its name and how many videos it has. Tapping a card
 * hands that subject to the listener.
 */
class AdapterSubjectWiseFreeVideo(
    private val context: Context,
    private val listItems: ArrayList<Subject>,
    private val onItemClickListener: OnItemClickListener,
) : RecyclerView.Adapter<AdapterSubjectWiseFreeVideo.MyViewHolder>() {

  interface OnItemClickListener {
    fun onVideoClick(data: Subject)
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
    val inflate =
        LayoutInflater.from(context).inflate(R.layout.course_free_video_subject, parent, false)
    return MyViewHolder(inflate)
  }

  override fun getItemCount(): Int {
    return listItems.size
  }

  override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
    val subject = listItems[position]
    // A null subject name shows as empty text.
    holder.title.text = subject.subjectName ?: ""
    // The count is the video list's size, a space, then the cd_text2 string; a subject with 3
    // videos shows "3 " followed by that string.
    holder.videos.text = "${subject.videos.size} ${context.getString(R.string.cd_text2)}"
    holder.clickView()
  }

  inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val title: TextView = itemView.findViewById(R.id.title)
    val videos: TextView = itemView.findViewById(R.id.videos)

    fun clickView() {
      itemView.setOnClickListener {
        // Taps on a row being removed or awaiting layout have no position and are ignored;
        // otherwise the subject at the current position is passed on.
        if (adapterPosition != RecyclerView.NO_POSITION) {
          onItemClickListener.onVideoClick(listItems[adapterPosition])
        }
      }
    }
  }
}
