/*
 * Shows a list of Test items as cards, each labelled with a status chosen by CheckTestCase from
 * its start and end times. onBindViewHolder fills in the card, picks the tag and then sets the
 * click handler. The handler passes the listener the same TestCase that chose the tag, so the
 * receiver acts on the state the user saw. The list is read by position both when binding and when
 * tapping.
 */
package com.alsanor.nameonline.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alsanor.nameonline.R
import com.alsanor.nameonline.daily_test.response.Test
import com.alsanor.nameonline.databinding.HomeDailyTestBinding
import com.alsanor.nameonline.utils.CheckTestCase
import com.alsanor.nameonline.utils.CustomDateFormatter
import java.util.ArrayList

class AdapterHomeDailyTest(
        private var context: Context,
        private var listTest: ArrayList<Test>,
        private var onItemClickListener: OnItemClickListener
) : RecyclerView.Adapter<AdapterHomeDailyTest.MyViewHolder>() {

    interface OnItemClickListener {
        fun onTestClicked(data: Test, testCase: CheckTestCase.TestCase)

    }

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = HomeDailyTestBinding.bind(itemView)
        fun clickView(testCase: CheckTestCase.TestCase) {
            binding.root.setOnClickListener {
                // The position is read when the card is tapped, not when it is bound, so it
                // follows the holder's current slot.
                onItemClickListener.onTestClicked(listTest[adapterPosition], testCase)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.home_daily_test, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val currentTest = listTest[position]
        holder.binding.date.text = CustomDateFormatter().changeFormatDayMonth(currentTest.start ?: "")
        holder.binding.title.text = currentTest.name ?: ""
        // Null counts fall back to zero, so total=null and duration=30 shows "0 Questions | 30
        // min".
        holder.binding.description.text = "${currentTest.total ?: 0} Questions | ${currentTest.duration ?: 0} min"

        // The case is worked out again on every bind, so it reflects the time of binding rather
        // than the time the list was loaded.
        val checkTestCase = CheckTestCase().checkCases(currentTest.start ?: "", currentTest.end ?: "")
        when(checkTestCase){
            CheckTestCase.TestCase.OVER -> {
                holder.binding.tag.text = "Completed"
            }
            CheckTestCase.TestCase.RUNNING -> {
                // Only a running test shows whether it was submitted, and a null done counts as
                // not submitted.
                if(currentTest.done ?: false)
                    holder.binding.tag.text = "Submitted"
                else
                    holder.binding.tag.text = "Incomplete"

            }
            CheckTestCase.TestCase.NOT_STARTED -> {
                holder.binding.tag.text = "Check Later"
            }
        }
        // The handler is set again on each bind with this bind's case, so a recycled holder does
        // not keep the previous item's case.
        holder.clickView(checkTestCase)
    }

    override fun getItemCount(): Int {
        return listTest.size
    }
}
