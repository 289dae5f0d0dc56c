/*
 * Adapter for selectable unit options, titled from each unit's name, that highlights the selected
 * entry and reports taps with the tapped unit and its position. Selection state lives in the
 * caller's models; the adapter only draws it, so the caller must change isSelected and notify for
 * the highlight to move.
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
import com.alsanor.nameonline.courses.model.ModelUnitOption
import java.util.ArrayList

class AdapterUnitOption(
  private var context: Context?,
  private var listOption: ArrayList<ModelUnitOption>,
  private var onItemClickListener: OnItemClickListener,
  private var isBackGrey: Boolean = false
) : RecyclerView.Adapter<AdapterUnitOption.MyViewHolder>() {

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
    val view =
      LayoutInflater.from(context).inflate(R.layout.course_detail_option, parent, false)
    return MyViewHolder(view)
  }

  override fun getItemCount(): Int {
    return listOption.size
  }

  override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

    holder.title.text = listOption[position].unitDetail.unitName

    // Selected rows get a dark background and white text; other rows get black text. Every branch
    // resets both the background and the text color because holders are recycled.
    if (listOption[position].isSelected) {
      holder.layoutMain.background =
        ContextCompat.getDrawable(context!!, R.drawable.background_5dp_ripple_black)
      holder.title.setTextColor(ContextCompat.getColor(context!!, R.color.colorWhite))
    } else {
      if (isBackGrey){
        holder.layoutMain.background =
            ContextCompat.getDrawable(context!!, R.drawable.background_5dp_ripple)
      }else{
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
        // adapterPosition is NO_POSITION (-1) while the holder has no current place in the data,
        // for example during a full refresh; such taps are ignored instead of indexing the list
        // with -1.
        if (this@AdapterUnitOption.onItemClickListener != null && this.adapterPosition != RecyclerView.NO_POSITION) {
          this@AdapterUnitOption.onItemClickListener.onPlanClick(
            listOption[this.adapterPosition],
            this.adapterPosition
          )
        }
      }
    }
  }

  interface OnItemClickListener {
    /**
     * Gives the position along with the model, so the caller can update and notify that exact row.
     */
    fun onPlanClick(data: ModelUnitOption, position: Int)
  }
}
