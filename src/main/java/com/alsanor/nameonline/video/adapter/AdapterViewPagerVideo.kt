/*
 * Feeds a ViewPager2 a caller-built list of fragments, one page per entry, in list order.
 */
package com.alsanor.nameonline.video.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import java.util.ArrayList

class AdapterViewPagerVideo(
    private val fragmentActivity: FragmentActivity,
    private val fragmentList: ArrayList<Fragment>
) : FragmentStateAdapter(fragmentActivity) {

    override fun getItemCount(): Int {
        return fragmentList.size
    }

    override fun createFragment(position: Int): Fragment {
        // Returns the stored instance; no new fragment is created.
        return fragmentList[position]
    }

}
