/*
 * Binds a list of LearnResponseItem categories to rows. Each row's nested RecyclerView gets its
 * own Adapter3DLearnItem over that category's data list. The single click listener is passed to
 * every nested adapter, so a tap in any row reaches the same listener.
 */
package com.alsanor.nameonline.three_d_learn.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alsanor.nameonline.R
import com.alsanor.nameonline.three_d_learn.response.LearnResponseItem
import java.util.ArrayList

/**
 * One row per category: its name over a horizontal list of its models.
 */
class Adapter3DLearn(
        private var context: Context,
        private var listItem: ArrayList<LearnResponseItem>,
        private var onItemClickListener: Adapter3DLearnItem.OnItemClickListener
) : RecyclerView.Adapter<Adapter3DLearn.MyViewHolder>() {

    /**
     * Looks up the title and nested list once per holder, so binding does no view lookups.
     */
    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal val title: TextView = itemView.findViewById(R.id.title)
        internal val recycler: RecyclerView = itemView.findViewById(R.id.recyclerView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        // Inflated against the parent for its layout params, but not attached, since RecyclerView
        // attaches the row itself.
        val view = LayoutInflater.from(context).inflate(R.layout.recycler_3d_learn, parent, false)
        return MyViewHolder(view)
    }

    override fun getItemCount(): Int {
        // Reads the list it was given directly, so the count follows that list's current size.
        return listItem.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.title.text = listItem[position].name
        // A fresh adapter and layout manager on every bind, so a recycled row drops the previous
        // category's items and starts its scroll at the beginning.
        holder.recycler.adapter = Adapter3DLearnItem(context, listItem[position].data, onItemClickListener)
        holder.recycler.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
    }
}
