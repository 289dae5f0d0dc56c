/*
 * Lists chapters, each as a title above a nested vertical list of that chapter's videos. Each
 * row's nested list is driven by an AdapterCourseSubTopic that receives the row position, the
 * chapter's videos, the shared sub-topic click listener and the paid flag, so taps inside any
 * chapter go to one listener.
 */
package com.alsanor.nameonline.courses.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alsanor.nameonline.R
import com.alsanor.nameonline.courses.response.unit_detail.Chapters
import java.util.ArrayList

class AdapterCourseTopic(
    private var context: Context?,
    private var listItem: ArrayList<Chapters>,
    private var onItemClickListener: AdapterCourseSubTopic.OnItemClickListener,
    private var isPaidUser: Boolean? = false,
) : RecyclerView.Adapter<AdapterCourseTopic.MyViewHolder>() {

  val listInt = arrayListOf(2, 1, 3)

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
    val inflate =
        LayoutInflater.from(context).inflate(R.layout.course_detail_topic, parent, false)
    return MyViewHolder(inflate)
  }

  override fun getItemCount(): Int {
    return listItem.size
  }

  override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

    val chapter = listItem[position]

    holder.title.text = chapter.chapterName

    val recyclerView = holder.recyclerView

    // A new nested adapter is built on every bind, so a recycled row always shows the videos of
    // its current chapter, with the chapter position passed as index.
    recyclerView.adapter =
        AdapterCourseSubTopic(
            context = recyclerView.context,
            index = position,
            listItems = chapter.videos,
            onItemClickListener = onItemClickListener,
            isPaidUser = isPaidUser)

    // A new layout manager is also set on each bind, replacing the one left by the row's previous
    // chapter.
    recyclerView.layoutManager =
        LinearLayoutManager(recyclerView.context, LinearLayoutManager.VERTICAL, false)
  }

  inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val title: TextView = itemView.findViewById(R.id.topic_name)
    val recyclerView: RecyclerView = itemView.findViewById(R.id.recycler_topic)
  }
}
