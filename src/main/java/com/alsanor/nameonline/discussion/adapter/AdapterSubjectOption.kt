/*
 * Shows a list of options as rows, each with a title whose colours follow the item's isSelected
 * flag, and passes taps back to the host through OnItemClickListener. The adapter only reads the
 * selection state, so the caller's listener must change which option is selected and refresh the
 * rows. Rows are inflated in onCreateViewHolder, styled in onBindViewHolder and given their click
 * handler on every bind.
 */
package com.alsanor.nameonline.discussion.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.alsanor.nameonline.R
import com.alsanor.nameonline.discussion.model.ModelSubjectOption

/**
 * context must be non-null by the time rows bind, since each styling call asserts it with !!.
 * Leaving isBackGrey false gives unselected rows a white background.
 */
class AdapterSubjectOption(
    private var context: Context?,
    private var listOption: ArrayList<ModelSubjectOption>,
    private var onItemClickListener: OnItemClickListener,
    private var isBackGrey: Boolean = false
) : RecyclerView.Adapter<AdapterSubjectOption.MyViewHolder>() {

    interface OnItemClickListener {
        fun onPlanClick(data: ModelSubjectOption)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AdapterSubjectOption.MyViewHolder {
        val inflater = LayoutInflater.from(this.context)
        val view: View = inflater.inflate(R.layout.course_detail_option, parent, false)
        return MyViewHolder(view)
    }

    override fun getItemCount(): Int {
        return listOption.size
    }

    /**
     * Every branch sets both the background and the text colour, so a recycled row never keeps the
     * previous item's styling.
     */
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.title.text = listOption[position].title
        if (listOption[position].isSelected) {
            holder.layoutMain.background =
                ContextCompat.getDrawable(context!!, R.drawable.background_5dp_ripple_black)
            holder.title.setTextColor(ContextCompat.getColor(context!!, R.color.colorWhite))
        } else {
            // Unselected items use a grey or white background depending on the host screen
            if (isBackGrey)
                holder.layoutMain.background =
                    ContextCompat.getDrawable(context!!, R.drawable.background_5dp_ripple)
            else
                holder.layoutMain.background =
                    ContextCompat.getDrawable(context!!, R.drawable.background_5dp_ripple_white)
            holder.title.setTextColor(ContextCompat.getColor(context!!, R.color.colorBlack))
        }
        holder.clickView()
    }

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal val title: TextView = itemView.findViewById(R.id.title)
        internal val layoutMain: View = itemView.findViewById(R.id.layoutMain)

        fun clickView() {
            // The item is looked up by adapterPosition when the tap happens, not at bind time, so
            // a moved row reports the option it now shows.
            itemView.setOnClickListener {
                if (onItemClickListener != null) onItemClickListener.onPlanClick(listOption[adapterPosition])
            }
        }
    }
}
