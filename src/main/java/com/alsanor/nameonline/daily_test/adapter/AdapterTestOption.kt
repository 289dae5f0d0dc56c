/*
 * Renders a list of ModelTestOption entries as tappable rows, each showing its title on a black or
 * white background according to its isSelected flag. Taps are passed to OnItemClickListener with
 * the tapped option. The adapter never changes isSelected itself, so the caller must update the
 * list and notify the adapter before a row repaints.
 */
package com.alsanor.nameonline.daily_test.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.alsanor.nameonline.R
import com.alsanor.nameonline.daily_test.model.ModelTestOption

class AdapterTestOption(private var context: Context?, private var listOption: ArrayList<ModelTestOption>, private var onItemClickListener: OnItemClickListener) : RecyclerView.Adapter<AdapterTestOption.MyViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.course_detail_option, parent, false)
        return  MyViewHolder(view)
    }

    override fun getItemCount(): Int {
        return listOption.size
    }

    /**
     * context is dereferenced with !!, so binding throws if the adapter was built with a null
     * context.
     */
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.title.text = listOption[position].title
        // Selected rows get a black background with white text, and unselected rows the reverse;
        // both branches set both properties so a recycled holder never keeps old colours.
        if(listOption[position].isSelected){
            holder.layoutMain.background = ContextCompat.getDrawable(context!!, R.drawable.background_5dp_ripple_black)
            holder.title.setTextColor(ContextCompat.getColor(context!!, R.color.colorWhite))
        }else{
            holder.layoutMain.background = ContextCompat.getDrawable(context!!, R.drawable.background_5dp_ripple_white)
            holder.title.setTextColor(ContextCompat.getColor(context!!, R.color.colorBlack))
        }
        // The listener is re-attached on every bind, and it looks up the row only when the click
        // happens.
        holder.clickView()

    }

    interface OnItemClickListener {
        fun onOptionClick(data: ModelTestOption )
    }

    inner class MyViewHolder(itemView: View):RecyclerView.ViewHolder(itemView) {

        val title : TextView = itemView.findViewById(R.id.title)
        val layoutMain : View = itemView.findViewById(R.id.layoutMain)

        fun clickView(){
            itemView.setOnClickListener {
                if (onItemClickListener != null) {
                    // adapterPosition is NO_POSITION while the row is being removed or awaiting
                    // layout; such clicks are dropped rather than indexing the list with -1.
                    if (adapterPosition != RecyclerView.NO_POSITION) {
                        onItemClickListener.onOptionClick(listOption[adapterPosition])
                    }
                }
            }
        }

    }

}
