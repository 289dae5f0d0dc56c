/*
 * Binds a list of named toggle switches and reports each switch change to OnItemClickListener
 * along with the row's model and its new checked state. The adapter does not write the new state
 * back to the model's isSelected, so the caller must update the model, or the next bind will set
 * the switch back to the old value.
 */
package com.alsanor.nameonline.questionbank.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView

import com.alsanor.nameonline.R
import com.alsanor.nameonline.questionbank.model.ModelQuestionBankSwitch

import java.util.ArrayList

class AdapterQuestionBankSwitch(
    private var context: Context?,
    private var listItem: ArrayList<ModelQuestionBankSwitch>,
    private var onItemClickListener: AdapterQuestionBankSwitch.OnItemClickListener
) :
    RecyclerView.Adapter<AdapterQuestionBankSwitch.MyViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.question_bank_switch_recycler, parent, false)
        return MyViewHolder(view)
    }

    override fun getItemCount(): Int {
        return listItem.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val data = listItem[position]

        // The string template turns a null name into the text "null" instead of an empty title.
        holder.title.setText("${data.name}")
        // The previous item's listener is dropped first, so setting the state reports no toggle.
        holder.switch.setOnCheckedChangeListener(null)
        holder.switch.setChecked(data.isSelected)
        holder.switch.setOnCheckedChangeListener { buttonView, isChecked ->
            holder.clickView(isChecked)
        }
    }


    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.findViewById(R.id.title)
        val switch: SwitchCompat = itemView.findViewById(R.id.switch_btn)

        /**
         * Looks up the model through adapterPosition at the time of the toggle, so a recycled
         * holder reports the row it currently shows.
         */
        fun clickView(isChecked: Boolean) {
            if (onItemClickListener != null) {
                onItemClickListener.onSwitchClick(listItem[adapterPosition], isChecked)
            }
        }
    }

    /**
     * Called only for changes made after binding, because onBindViewHolder sets the checked state
     * while no listener is attached.
     */
    public interface OnItemClickListener {
        fun onSwitchClick(data: ModelQuestionBankSwitch, isChecked : Boolean)
    }
}
