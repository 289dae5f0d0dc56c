/*
 * Backs a poll-creation list whose row count is set by the caller and can grow or shrink, storing
 * each row's trimmed text as a String in listInput at the row's adapter position. Construction
 * fills count empty strings, addOptionCount appends one more row, and the close button removes a
 * row while more than one remains. Each bind copies the stored text into the field and reattaches
 * the row's TextWatcher, which writes edits back. getTextInputResult returns the live list.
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
import com.google.android.material.textfield.TextInputLayout

class AdapterCreatePollChangeable(private var context: Context?, private var count: Int) : RecyclerView.Adapter<AdapterCreatePollChangeable.MyViewHolder>() {
    private val listInput: ArrayList<String> = ArrayList()

    init {
        this.listInput.clear()

        for (i in 0 until count) {
            this.listInput.add("")
            Log.d("CreatePoll", "init: $count---$i")
        }
    }

    /**
     * Appends an empty entry, announces it at the new last index and then syncs count. With three
     * rows, the new row goes in at index 3 and count becomes 4.
     */
    fun addOptionCount() {
        listInput.add("")
        notifyItemInserted(listInput.lastIndex)
        count = listInput.size
    }

    /**
     * This is the same list instance the watchers write into, not a snapshot.
     */
    fun getTextInputResult(): ArrayList<String>? {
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
            listInput.add("")

        holder.textInput.editText!!.setText(listInput[position])
        // The close button shows only while more than one row exists at bind time, which matches
        // the guard in its click listener.
        if (count > 1)
            holder.btnClose.visibility = View.VISIBLE
        else
            holder.btnClose.visibility = View.GONE

        holder.initView()
        Log.d("CreatePoll", "onBindViewHolder: $count---$position")
    }

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val textInput: TextInputLayout = itemView.findViewById(R.id.textInput)
        val btnClose: ImageView = itemView.findViewById(R.id.btnClose)
        private var watcher: TextWatcher? = null

        fun initView() {
            btnClose.setOnClickListener {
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
                    // Rewrites this row's entry with the trimmed text. onTextChanged repeats the
                    // same write, so after any edit the stored value equals the trimmed field
                    // content.
                    listInput.removeAt(adapterPosition)
                    listInput.add(adapterPosition, s.toString().trim())
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    listInput.removeAt(adapterPosition)
                    listInput.add(adapterPosition,s.toString().trim())
                }
            }
            textInput.editText!!.addTextChangedListener(watcher)

        }

    }
}
