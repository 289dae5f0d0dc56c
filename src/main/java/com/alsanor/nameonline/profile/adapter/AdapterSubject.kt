/*
 * Shows selectable subject options as rows and reports a tapped option to the listener passed in.
 * Each bind sets the title, then picks a background and text color from the option's isSelected
 * flag. Unselected rows use one of two backgrounds, chosen by isBackGrey. The adapter never
 * changes isSelected itself, so callers update the flag and refresh the list.
 */
package com.alsanor.nameonline.profile.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.alsanor.nameonline.R
import com.alsanor.nameonline.discussion.model.ModelSubjectOption

class AdapterSubject(
    private var context: Context?,
    private var listOption: ArrayList<ModelSubjectOption>,
    private var onItemClickListener: OnItemClickListener,
    private var isBackGrey: Boolean = false,
    ) : RecyclerView.Adapter<AdapterSubject.MyViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view: View = (LayoutInflater.from(context).inflate(R.layout.course_detail_option, parent, false))
        return MyViewHolder(view)
    }


    override fun getItemCount(): Int {
        return listOption.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.title.text = listOption[position].title

        if( listOption[position].isSelected){
            // context!! throws if the adapter was built with a null context.
            holder.layoutMain.background = ContextCompat.getDrawable(context!!, R.drawable.outline_rect_50dp_transparent)
            holder.title.setTextColor(ContextCompat.getColor(context!!, R.color.black))
        }else{
            if( isBackGrey){
                holder.layoutMain.background = ContextCompat.getDrawable(context!!, R.drawable.background_5dp_ripple)
            }else{
                holder.layoutMain.background = ContextCompat.getDrawable(context!!, R.drawable.outline_rect_50dp_gray_tranparent)
            }
            holder.title.setTextColor(ContextCompat.getColor(context!!, R.color.colorBlack))
        }



        // The click handler reads adapterPosition at tap time rather than the bound position, so
        // it stays correct after items move.
        holder.clickView()
    }

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal val title: TextView = itemView.findViewById(R.id.title)
        internal val layoutMain : View = itemView.findViewById(R.id.layoutMain)
        fun clickView() {
            itemView.setOnClickListener {
                // NO_POSITION occurs while a row is removed or not yet laid out, when indexing
                // listOption would fail.
                if (onItemClickListener != null && adapterPosition != RecyclerView.NO_POSITION)
                    onItemClickListener!!.onPlanClick(listOption[adapterPosition])
            }
        }
    }

    interface OnItemClickListener {
        fun onPlanClick(data: ModelSubjectOption)
    }
}
