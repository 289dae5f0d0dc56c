/*
 * Lists plain instruction strings, one per row, each put into the title view of the
 * test_info_recycler layout. There is no click handling, and the list is kept by reference, so the
 * row count always follows that list's current size.
 */
package com.alsanor.nameonline.daily_test.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alsanor.nameonline.R
import com.alsanor.nameonline.databinding.TestInfoRecyclerBinding
import java.util.ArrayList

public class AdapterInstructions : RecyclerView.Adapter<AdapterInstructions.MyViewHolder> {
    private var listInfo: ArrayList<String>
    private val context: Context

    constructor(context: Context, listInfo: ArrayList<String>) {
        this.context = context
        this.listInfo = listInfo
    }

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The binding is made once per holder and reused each time RecyclerView recycles the row
         * for another string.
         */
        val binding = TestInfoRecyclerBinding.bind(itemView)
    }

    public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.test_info_recycler, parent, false)
        return MyViewHolder(view)
    }

    public override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val data: String = listInfo[position]
        holder.binding.title.setText(data)
    }

    public override fun getItemCount(): Int {
        return listInfo.size
    }
}
