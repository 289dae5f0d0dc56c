/*
 * Binds ModelSubscriptionPay entries to rows whose views are found by id, and forwards taps to the
 * listener given at construction. A row's look comes only from the entry's isSelected flag. The
 * adapter never changes that flag, so a new selection shows only after the list is updated and its
 * rows are bound again.
 */
package com.alsanor.nameonline.subscription.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.alsanor.nameonline.R
import com.alsanor.nameonline.subscription.model.ModelSubscriptionPay

/**
 * Lists the payment methods by logo and name, highlights the selected one and reports taps.
 */
class AdapterSubscriptionPay(
    private var context: Context,
    private var listPay: ArrayList<ModelSubscriptionPay>,
    private var onItemClickListener: OnItemClickListener
) : RecyclerView.Adapter<AdapterSubscriptionPay.MyViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val mView = LayoutInflater.from(context)
            .inflate(R.layout.subscription_pay_recycler, parent, false)
        return MyViewHolder(mView)
    }

    override fun getItemCount(): Int {
        return listPay.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.image.setImageResource(listPay[position].image)
        // The label shown is the entry's id.
        holder.name.text = listPay[position].id
        // Both states set the background and the text colour, so a recycled row never keeps the
        // other state's look.
        if (listPay[position].isSelected) {
            holder.layoutMain.background =
                ContextCompat.getDrawable(context, R.drawable.background_10dp_ripple_black)
            holder.name.setTextColor(ContextCompat.getColor(context, R.color.colorWhite))
        } else {
            holder.layoutMain.background =
                ContextCompat.getDrawable(context, R.drawable.background_10dp_ripple)
            holder.name.setTextColor(ContextCompat.getColor(context, R.color.colorBlack))
        }
        // Set on every bind, replacing the previous listener; holder.adapterPosition is read at
        // tap time, so the entry reported is the one currently at that position.
        holder.itemView.setOnClickListener {
            onItemClickListener.onPayClick(listPay[holder.adapterPosition])
        }
    }

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal val image: ImageView = itemView.findViewById(R.id.image)
        internal val name: TextView = itemView.findViewById(R.id.name)
        internal val layoutMain: View = itemView.findViewById(R.id.layoutMain)
    }

    /**
     * Receives the payment method from the tapped row.
     */
    interface OnItemClickListener {
        fun onPayClick(data: ModelSubscriptionPay)
    }
}
