/*
 * Adapter for a list of selectable course options that draws the selected entry dark with white
 * text and the others light, and forwards taps to a listener. The adapter never changes isSelected
 * itself; the listener must update the models and notify for the highlight to move.
 */
package com.alsanor.nameonline.courses.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.alsanor.nameonline.R
import com.alsanor.nameonline.courses.model.ModelCourseOption
import java.util.ArrayList

class AdapterCourseOption(
    private var context: Context?,
    private var listOption: ArrayList<ModelCourseOption>,
    private var onItemClickListener: AdapterCourseOption.OnItemClickListener,
    private var isBackGrey: Boolean = false,
) : RecyclerView.Adapter<AdapterCourseOption.MyViewHolder>() {

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
    val view =
        LayoutInflater.from(context).inflate(R.layout.course_detail_option, parent, false)
    return MyViewHolder(view)
  }

  override fun getItemCount(): Int {
    return listOption.size
  }

  override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
    holder.title.text = listOption[position].title

    // Both branches set the background and text color, because recycled holders would otherwise
    // keep the style of the row they last showed.
    if (listOption[position].isSelected) {
      holder.layoutMain.background =
          ContextCompat.getDrawable(context!!, R.drawable.background_5dp_ripple_black)
      holder.title.setTextColor(ContextCompat.getColor(context!!, R.color.colorWhite))
    } else {
      if (isBackGrey) {
        holder.layoutMain.background =
            ContextCompat.getDrawable(context!!, R.drawable.background_5dp_ripple)
      } else {
        holder.layoutMain.background =
            ContextCompat.getDrawable(context!!, R.drawable.background_5dp_ripple_white)
      }
      holder.title.setTextColor(ContextCompat.getColor(context!!, R.color.colorBlack))
    }

    // Attaches the click handler on every bind, replacing the one from the holder's previous row.
    holder.clickView()
  }

  inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    internal val title: TextView = itemView.findViewById(R.id.title)
    internal val layoutMain: View = itemView.findViewById(R.id.layoutMain)

    fun clickView() {
      itemView.setOnClickListener {
        if (this@AdapterCourseOption.onItemClickListener != null) {
          // The position is read when the tap happens rather than when the row was bound, so it
          // matches the row's current place.
          this@AdapterCourseOption.onItemClickListener.onPlanClick(listOption[this.adapterPosition])
        }
      }
    }
  }

  /**
   * Implemented by the screen that owns the options; it receives the tapped model and decides
   * which option becomes selected.
   */
  interface OnItemClickListener {
    fun onPlanClick(data: ModelCourseOption)
  }
}
