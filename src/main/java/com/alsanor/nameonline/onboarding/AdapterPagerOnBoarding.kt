/*
 * A RecyclerView adapter that shows each ModelOnBoarding entry as one onboarding page. It inflates
 * on_boarding_pager for each page and fills the page's title, description and image from the item
 * at the bound position. The holder finds its three views once when it is created, so binding only
 * assigns values.
 */
package com.alsanor.nameonline.onboarding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alsanor.nameonline.R

class AdapterPagerOnBoarding(private var listItem: ArrayList<ModelOnBoarding>) :
    RecyclerView.Adapter<AdapterPagerOnBoarding.myViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): myViewHolder {
        val mView: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.on_boarding_pager, parent, false)
        return myViewHolder(mView)
    }

    override fun getItemCount(): Int {
        // The list is stored as passed in, not copied, so the page count follows that list.
        return listItem.size
    }

    override fun onBindViewHolder(holder: myViewHolder, position: Int) {
        holder.title.text = listItem[position].title
        holder.description.text = listItem[position].description
        // image holds a drawable resource id, not a bitmap.
        holder.image.setImageResource(listItem[position].image)
        holder.ClickView()
    }

    inner class myViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var title: TextView = itemView.findViewById(R.id.title)
        var description: TextView = itemView.findViewById(R.id.description)
        var image: ImageView = itemView.findViewById(R.id.image)
        fun ClickView() {}
    }

    interface setOnItemClickListener {
        fun onItemClick(position: Int)
    }
}
