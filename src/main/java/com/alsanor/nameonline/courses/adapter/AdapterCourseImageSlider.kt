/*
 * Banner slider adapter over the caller's list of free videos: each page shows the video's
 * thumbnail and title, and a tap reports that video to the listener.
 */
package com.alsanor.nameonline.courses.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.alsanor.nameonline.R
import com.alsanor.nameonline.courses.response.free_video.Videos
import com.bumptech.glide.Glide
import com.smarteist.autoimageslider.SliderViewAdapter
import java.util.ArrayList

class AdapterCourseImageSlider(
    private val context: Context,
    private val listItems: ArrayList<Videos>,
    private val onItemClickListener: OnItemClickListener,
) : SliderViewAdapter<AdapterCourseImageSlider.MyViewHolder>() {

  interface OnItemClickListener {
    fun onBannerClicked(data: Videos)
  }

  /**
   * Reads the caller's list directly, so the caller must notify after changing it.
   */
  override fun getCount() = listItems.size

  override fun onCreateViewHolder(parent: ViewGroup?): MyViewHolder {
    // Inflated without a parent, so the root's layout_ attributes from the XML are not applied.
    val inflate = LayoutInflater.from(context).inflate(R.layout.course_slider_layout, null)
    return MyViewHolder(inflate)
  }

  override fun onBindViewHolder(viewHolder: MyViewHolder?, position: Int) {

    val video: Videos = listItems[position]

    // The thumbnail address is built from the video id; a null id becomes the text "null" in the
    // path, and the error drawable is shown when loading fails.
    val videoImage = "https://backend.alsanor.com/images/videos/${video.id}.jpg"
    Glide.with(context)
        .load(videoImage)
        .fitCenter()
        .error(R.drawable.ic_play_circle)
        .into(viewHolder!!.imageView)
    viewHolder.title.text = video.title

    // The listener is set again on each bind, capturing the video now at this position.
    viewHolder.clickView(listItems[position])
  }

  inner class MyViewHolder(itemView: View) : ViewHolder(itemView) {
    internal var imageView: ImageView = itemView.findViewById(R.id.image)
    internal var title: TextView = itemView.findViewById(R.id.title)

    /**
     * Replaces any earlier click listener, so a recycled page never reports its previous video.
     */
    fun clickView(data: Videos) {
      itemView.setOnClickListener { onItemClickListener.onBannerClicked(data) }
    }
  }
}
