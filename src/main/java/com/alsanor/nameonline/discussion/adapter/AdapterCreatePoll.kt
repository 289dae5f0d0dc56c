/*
 * Backs a poll-creation list of four text rows, keeping one ModelPollOption in listInput at the
 * same index as each row's adapter position. Construction fills the list with empty options, each
 * bind copies the stored text into the row's field, and the row's TextWatcher writes the trimmed
 * text back on every change. getTextInputResult hands out that same list, so callers read whatever
 * has been typed so far. count drives getItemCount and changes only when a row is removed.
 */
package com.alsanor.nameonline.discussion.adapter

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.alsanor.nameonline.R
import com.alsanor.nameonline.discussion.model.ModelPollOption
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

class AdapterCreatePoll(private var context: Context?) : RecyclerView.Adapter<AdapterCreatePoll.MyViewHolder>() {
    private val listInput: ArrayList<ModelPollOption> = ArrayList()
    /**
     * Row count reported to RecyclerView. It starts at 4 to match the four hints and is reset to
     * listInput.size after each removal, so it never rises above four.
     */
    private var count: Int = 4
    private val listHint: List<String> = listOf("Enter Option A", "Enter Option B", "Enter Option C", "Enter Option D")

    init {
        this.listInput.clear()

        // One empty option per row shown
        for (i in 0 until count) {
            this.listInput.add(ModelPollOption(""))
            Log.d("CreatePoll", "init: $count---$i")
        }
    }

    /**
     * Returns the adapter's own list rather than a copy, so later edits and removals show up in
     * what the caller holds.
     */
    fun getTextInputResult(): ArrayList<ModelPollOption>? {
        return listInput
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.create_discussion_poll_recycler, parent, false)
        return MyViewHolder(view)
    }

    override fun getItemCount(): Int {
        return count
    }


    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        if (listInput.size < position)
            listInput.add(ModelPollOption(""))

        holder.editText.setText(listInput[position].option)
        holder.btnClose.visibility = View.GONE
        holder.initView()
        Log.d("CreatePoll", "onBindViewHolder: $count---$position")
    }

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val textInput: TextInputLayout = itemView.findViewById(R.id.textInput)
        val btnClose: ImageView = itemView.findViewById(R.id.btnClose)
        val editText: TextInputEditText = itemView.findViewById(R.id.textInputEditText)
        private var watcher: TextWatcher? = null


        fun initView() {
            // The hint is picked by the row's current position, so positions 0 to 3 show the hints
            // for Option A to D.
            editText.hint = listHint[adapterPosition]

            btnClose.setOnClickListener {
                // The count check keeps at least one row. With rows A, B, C, tapping close on B
                // removes index 1, which leaves [A, C] and sets count to 2.
                if (count > 1) {
                    Log.d("CreatePoll", "ToBeRemoved: $count---${adapterPosition}")
                    listInput.removeAt(adapterPosition)
                    notifyItemRemoved(adapterPosition)
                    count = listInput.size
                }
            }
            // Keep the stored option of this row in sync with the trimmed input, with one watcher
            // per row however often it is bound
            textInput.editText!!.removeTextChangedListener(watcher)
            watcher = object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // Replaces the entry at this row's position with the trimmed text, so typing "
                    // Yes " stores "Yes". onTextChanged makes the same write, so each edit stores
                    // the entry twice with one value.
                    listInput.removeAt(adapterPosition)
                    listInput.add(adapterPosition, ModelPollOption(s.toString().trim()))
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    listInput.removeAt(adapterPosition)
                    listInput.add(adapterPosition, ModelPollOption(s.toString().trim()))
                }
            }
            textInput.editText!!.addTextChangedListener(watcher)

        }

    }
}
