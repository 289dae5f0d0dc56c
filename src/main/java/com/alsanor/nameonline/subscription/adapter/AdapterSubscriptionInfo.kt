/*
 * Fills view-bound rows from a list of ModelSubscriptionInfo, taking the icon as a drawable
 * resource id and the text from title. Rows have no click handling, and the list is read as given.
 */
package com.alsanor.nameonline.subscription.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alsanor.nameonline.databinding.SubscriptionInfoRecyclerBinding
import com.alsanor.nameonline.subscription.model.ModelSubscriptionInfo

/**
 * Lists the features a subscription brings: an icon and a line of text each.
 */
class AdapterSubscriptionInfo(
    private var context: Context,
    private var listInfo: ArrayList<ModelSubscriptionInfo>
) : RecyclerView.Adapter<AdapterSubscriptionInfo.MyViewHolder>() {

    inner class MyViewHolder(val binding: SubscriptionInfoRecyclerBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding = SubscriptionInfoRecyclerBinding.inflate(LayoutInflater.from(context), parent, false)
        return MyViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return listInfo.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // image is a resource id, so it is resolved from the app's resources rather than loaded
        // from elsewhere.
        holder.binding.image.setImageResource(listInfo[position].image)
        holder.binding.title.text = listInfo[position].title
    }
}
