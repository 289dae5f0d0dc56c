/*
 * Binds subscription plans to cards that show the title, current price and a struck-through price
 * before discount, and highlights the selected plan with inverted colours. Selection lives in each
 * model's isSelected flag. The listener, the subscription fragment, sets that flag and calls
 * notifyDataSetChanged; the adapter only reflects it. Taps are forwarded to the listener with the
 * plan at the holder's current position.
 */
package com.alsanor.nameonline.subscription.adapter

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.alsanor.nameonline.R
import com.alsanor.nameonline.subscription.model.ModelSubscriptionPlan
import java.util.ArrayList

class AdapterSubscriptionPlan(
    private var context: Context?,
    private var listPlan: ArrayList<ModelSubscriptionPlan>,
    private var onItemClickListener: OnItemClickListener
) : RecyclerView.Adapter<AdapterSubscriptionPlan.MyViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val mView = LayoutInflater.from(context)
            .inflate(R.layout.subscription_plan_recycler, parent, false)
        return MyViewHolder(mView)
    }

    override fun getItemCount(): Int {
        return listPlan.size
    }

    /**
     * The struck-through price reverses the discount percentage: amount 900 with discount 10 gives
     * 900 × 100 / 90 = 1000. A missing amount or discount counts as 0.
     */
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

        // Price before the discount, shown struck through
        val priceBeforeDiscount =
            (listPlan[position].plan.amount ?: 0).toDouble() * 100 / (100 - (listPlan[position].plan.discount ?: 0))
        // The shown price is the raw amount, so a null amount appears as "null" after the currency
        // label.
        holder.price.text = "${context?.getString(R.string.rs)} ${listPlan[position].plan.amount}"
        holder.title.text = listPlan[position].plan.title
        // The strike-through flag is OR-ed in on every bind and never cleared, so recycled rows
        // keep it.
        holder.oldPrice.paintFlags = holder.oldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        // toInt truncates: amount 500 with 30% discount gives 714.28…, shown as 714.
        holder.oldPrice.text = "${context?.getString(R.string.rs)} ${priceBeforeDiscount.toInt()}"
        // Both branches set the background and every text colour, so a recycled holder never keeps
        // the previous row's selection styling.
        if (listPlan[position].isSelected) {
            holder.layoutMain.background =
                ContextCompat.getDrawable(context!!, R.drawable.background_10dp_ripple_black)
            holder.price.setTextColor(ContextCompat.getColor(context!!, R.color.colorWhite))
            holder.oldPrice.setTextColor(ContextCompat.getColor(context!!, R.color.colorWhite))
            holder.title.setTextColor(ContextCompat.getColor(context!!, R.color.colorWhite))
            holder.info.setTextColor(ContextCompat.getColor(context!!, R.color.colorWhite))

        } else {
            holder.layoutMain.background =
                ContextCompat.getDrawable(context!!, R.drawable.background_10dp_ripple)
            holder.price.setTextColor(ContextCompat.getColor(context!!, R.color.colorBlack))
            holder.oldPrice.setTextColor(ContextCompat.getColor(context!!, R.color.colorBlack))
            holder.title.setTextColor(ContextCompat.getColor(context!!, R.color.colorBlack))
            holder.info.setTextColor(ContextCompat.getColor(context!!, R.color.colorBlack))
        }

        // Re-registers the listener on each bind; because adapterPosition is read at click time,
        // the plan passed is the one currently in that row.
        holder.clickView()

    }

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal val title: TextView = itemView.findViewById(R.id.title)
        internal val oldPrice: TextView = itemView.findViewById(R.id.old_price)
        internal val price: TextView = itemView.findViewById(R.id.price)
        internal val info: TextView = itemView.findViewById(R.id.info)
        internal val layoutMain: View = itemView.findViewById(R.id.layoutMain)

        fun clickView() {
            itemView.setOnClickListener {

                if (onItemClickListener != null) {
                    onItemClickListener.onPlanClick(listPlan[adapterPosition])
                }
            }
        }
    }

    /**
     * Implemented by the subscription fragment, which updates isSelected itself and refreshes this
     * adapter.
     */
    interface OnItemClickListener {
        fun onPlanClick(data: ModelSubscriptionPlan)
    }
}
