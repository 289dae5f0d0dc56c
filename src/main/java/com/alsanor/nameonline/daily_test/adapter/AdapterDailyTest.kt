/*
 * Shows each Test as a card with its start date, name, duration and question count, plus a status
 * that CheckTestCase works out from the test's start and end strings. onBindViewHolder turns that
 * status, along with the done flag, into the visibility of the lock, play and later icons, the tag
 * text, an optional timing line and the colors of the date badge. The same status is passed to the
 * holder's click handler, which reports the tapped Test and that status to OnItemClickListener.
 */
package com.alsanor.nameonline.daily_test.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alsanor.nameonline.R
import com.alsanor.nameonline.daily_test.response.Test
import com.alsanor.nameonline.databinding.DailyTestRecyclerBinding
import com.alsanor.nameonline.utils.CheckTestCase
import com.alsanor.nameonline.utils.CustomDateFormatter
import java.util.ArrayList

public class AdapterDailyTest : RecyclerView.Adapter<AdapterDailyTest.MyViewHolder> {
    /**
     * The list is kept as passed, not copied, so item count and click lookups follow whatever the
     * caller later puts in it.
     */
    private var listTest: ArrayList<Test>

    private val onItemClickListener: OnItemClickListener
    private val context: Context

    constructor(context: Context, listTest: ArrayList<Test>, onItemClickListener: OnItemClickListener) {
        this.context = context
        this.listTest = listTest
        this.onItemClickListener = onItemClickListener
    }

    public interface OnItemClickListener {
        public fun onTestClicked(data: Test, testCase: CheckTestCase.TestCase)
    }

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val binding = DailyTestRecyclerBinding.bind(itemView)

        /**
         * A new listener is installed on every bind and captures this bind's status, while the
         * Test itself is read at click time from adapterPosition. NO_POSITION, for example during
         * a removal animation, suppresses the callback.
         */
        fun clickView(testCase: CheckTestCase.TestCase) {
            binding.root.setOnClickListener {
                if (adapterPosition != RecyclerView.NO_POSITION && onItemClickListener != null) {
                    onItemClickListener.onTestClicked(
                        listTest[adapterPosition],
                        testCase
                    )
                }
            }
        }

    }

    public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.daily_test_recycler, parent, false)
        return MyViewHolder(view)
    }

    public override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val data: Test = listTest[position]
        // Null fields fall back to "" or 0, so a Test without a duration shows "0 min".
        holder.binding.textDate.setText(CustomDateFormatter().changeFormatDayMonth(data.start ?: ""))
        holder.binding.title.setText(data.name ?: "")
        holder.binding.textTime.setText((data.duration ?: 0).toString() + " min")
        holder.binding.textQuestion.setText((data.total ?: 0).toString() + " Questions")
        // Reset before the status branch because holders are recycled; only the branches that have
        // a time to show make it visible again.
        holder.binding.examtime.visibility = View.INVISIBLE
        // Null start or end strings are passed to CheckTestCase as empty strings.
        val testCase = CheckTestCase().checkCases(data.start ?: "", data.end ?: "")
        when (testCase) {
            CheckTestCase.TestCase.RUNNING -> {
                // A running test with done true is shown locked as "Submitted", and a null done
                // counts as not done.
                if (data.done ?: false) {
                    holder.binding.lock.setVisibility(View.VISIBLE)
                    holder.binding.play.setVisibility(View.GONE)
                    holder.binding.later.setVisibility(View.GONE)
                    holder.binding.textTag.setText("Submitted")
                    holder.binding.textDate.setTextColor(context.getColor(R.color.colorBlack))
                    holder.binding.textDate.setBackgroundTintList(context.getColorStateList(R.color.backRed))
                } else {
                    holder.binding.lock.setVisibility(View.GONE)
                    holder.binding.play.setVisibility(View.VISIBLE)
                    holder.binding.later.setVisibility(View.GONE)
                    holder.binding.textTag.setText("Start Test")
                    val end =
                        CustomDateFormatter().startAt(data.end ?: "")
                    // An empty result hides the "ends at" line.
                    if (end.length > 0) {
                            holder.binding.examtime.visibility = View.VISIBLE
                        holder.binding.examtime.setText("Test ends at $end")
                    } else {

                        holder.binding.examtime.visibility = View.INVISIBLE
                    }
                    holder.binding.textDate.setTextColor(context.getColor(R.color.txtGreen))
                    holder.binding.textDate.setBackgroundTintList(context.getColorStateList(R.color.bacakGreen))
                }
            }
            CheckTestCase.TestCase.NOT_STARTED -> {
                holder.binding.lock.setVisibility(View.GONE)
                holder.binding.play.setVisibility(View.GONE)
                holder.binding.later.setVisibility(View.VISIBLE)
                holder.binding.textDate.setTextColor(context.getColor(R.color.txtBlue))
                holder.binding.textDate.setBackgroundTintList(context.getColorStateList(R.color.backBlue))
                holder.binding.textTag.setText("Check Later")
                val start =
                    CustomDateFormatter().startAt(data.start ?: "")
                if (start.length > 0) {
                    holder.binding.examtime.visibility = View.VISIBLE
                    holder.binding.examtime.setText("Test starts at $start")
                } else {
                    holder.binding.examtime.visibility = View.INVISIBLE
                }
            }
            // OVER always shows "Expired" with the lock and "View Result", whatever done holds.
            CheckTestCase.TestCase.OVER -> {
                holder.binding.examtime.visibility = View.VISIBLE
                holder.binding.examtime.setText("Expired")
                holder.binding.lock.setVisibility(View.VISIBLE)
                holder.binding.later.setVisibility(View.GONE)
                holder.binding.play.setVisibility(View.GONE)
                holder.binding.textTag.setText("View Result")
                holder.binding.textDate.setTextColor(context.getColor(R.color.colorBlack))
                holder.binding.textDate.setBackgroundTintList(context.getColorStateList(R.color.backRed))
            }
            else -> {}
        }
        // Any status other than the three handled ones leaves the icons, tag and colors as set
        // here before, but it still reaches the click handler.
        holder.clickView(testCase)
    }

    public override fun getItemCount(): Int {
        return listTest.size
    }
}
