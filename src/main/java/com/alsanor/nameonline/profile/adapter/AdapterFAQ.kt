/*
 * Shows a list of question-and-answer rows whose answers can be hidden or shown.
 * onCreateViewHolder inflates a row, and onBindViewHolder fills its texts, wires the toggles, then
 * clicks the minus icon so every row starts collapsed. The plus and minus icons swap visibility
 * with each other. A tap anywhere on the row clicks whichever icon is showing.
 */
package com.alsanor.nameonline.profile.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alsanor.nameonline.R
import com.alsanor.nameonline.profile.model.ModelFAQ

class AdapterFAQ(
    private var context: Context?,
    private var listItem: ArrayList<ModelFAQ>,) :
    RecyclerView.Adapter<AdapterFAQ.MyViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):
            MyViewHolder {
        val view: View = (LayoutInflater.from(context)
            .inflate(R.layout.faq_recycler, parent, false))
        return MyViewHolder(view)
    }

    override fun getItemCount(): Int {
        return listItem.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.title.text = listItem[position].title
        holder.message.text = listItem[position].answer
        // Listeners must be set before the programmatic click below, so that click finds the
        // collapse handler in place; a recycled holder gets fresh listeners on each bind.
        holder.clickView()
        // Show every item collapsed initially
        holder.btnMinus.performClick()
    }

    inner class MyViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        internal val title: TextView = itemView.findViewById(R.id.title)
        internal val message: TextView = itemView.findViewById(R.id.answer)
        internal val btnPlus: ImageView = itemView.findViewById(R.id.btnPlus)
        internal val btnMinus: ImageView = itemView.findViewById(R.id.btnMinus)

        fun clickView() {
            btnMinus.setOnClickListener {
                btnPlus.visibility = View.VISIBLE
                btnMinus.visibility = View.GONE
                message.visibility = View.GONE
            }
            btnPlus.setOnClickListener {
                btnPlus.visibility = View.GONE
                btnMinus.visibility = View.VISIBLE
                message.visibility = View.VISIBLE
            }
            itemView.setOnClickListener {
                // A visible plus icon means the row is collapsed, so a tap expands it; otherwise
                // the tap collapses it.
                if( btnPlus.visibility == View.VISIBLE){
                    btnPlus.performClick()
                }else{
                    btnMinus.performClick()
                }

            }
        }
    }
}
