/*
 * Shows read-only summary rows, each with a title, a number and an image taken from the matching
 * ModelQuestionSummary. The rows have no click handling, and the list is read at bind time, so
 * changes to it appear only after the caller notifies the adapter.
 */
package com.alsanor.nameonline.questionbank.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.alsanor.nameonline.R
import com.alsanor.nameonline.questionbank.model.ModelQuestionSummary

import java.util.ArrayList

class AdapterQuestionSummary(
    private var context: Context?,
    private var listOption: ArrayList<ModelQuestionSummary>
) :
    RecyclerView.Adapter<AdapterQuestionSummary.MyViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.question_bank_summary_recycler, parent, false)
        return MyViewHolder(view)
    }

    override fun getItemCount(): Int {
        return listOption.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.title.setText(listOption.get(position).name)
        holder.number.setText(listOption.get(position).number)
        // The model stores a drawable resource id, which is resolved here through context, so
        // context must be non-null when rows are bound.
        holder.imageBar.setImageDrawable(ContextCompat.getDrawable(context!!, listOption.get(position).drawable));
    }

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal val title: TextView = itemView.findViewById(R.id.title)
        internal val number: TextView = itemView.findViewById(R.id.number)
        internal val imageBar: ImageView = itemView.findViewById(R.id.image)

    }
}
