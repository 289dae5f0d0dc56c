/*
 * Shows ModelQuickLink entries as cards with a title, a description and a Lottie animation. Each
 * bind loads and plays the item's animation and sets a click handler that returns the tapped entry
 * through OnItemClickListener.
 */
package com.alsanor.nameonline.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.alsanor.nameonline.R
import com.alsanor.nameonline.home.ModelQuickLink
import java.util.ArrayList

class AdapterQuickLink(
        private var context: Context?,
        private var listItem: ArrayList<ModelQuickLink>,
        private var onItemClickListener: OnItemClickListener
) : RecyclerView.Adapter<AdapterQuickLink.MyViewHolder>() {

    interface OnItemClickListener {
        fun onQuickLinkClick(data: ModelQuickLink)

    }

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal val title: TextView
        internal val description: TextView
        internal val image: LottieAnimationView

        /**
         * The views are looked up once per holder and reused across binds.
         */
        init {
            title = itemView.findViewById(R.id.text_a)
            description = itemView.findViewById(R.id.text_b)
            image = itemView.findViewById(R.id.image1)
        }

        fun clickView() {
            itemView.setOnClickListener {
                if (onItemClickListener != null) {
                    // The position is read when the card is tapped, so the entry passed on matches
                    // the holder's current slot.
                    onItemClickListener.onQuickLinkClick(listItem[adapterPosition])
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.recycler_quicklink, parent, false)
        return MyViewHolder(view)
    }

    override fun getItemCount(): Int {
        return listItem.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.title.text = listItem[position].title
        holder.description.text = listItem[position].desc
        val imageId = listItem[position].image
        // The model's image is given to Lottie as a raw resource id, so it must point to an
        // animation resource.
        holder.image.setAnimation(imageId)
        // Playback starts on every bind, so a card that scrolls back into view restarts its
        // animation.
        holder.image.playAnimation()
        // The handler is set again on every bind and reads the position only when tapped.
        holder.clickView()
    }
}
