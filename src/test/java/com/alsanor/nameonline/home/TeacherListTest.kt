/*
 * Drives the app from a logged-in start through Home to the full teacher list and checks its
 * paging. The list is a three-column grid that first holds ten teachers and, once scrolled to its
 * end, loads the rest until it holds fourteen, the count. The stub backend is started and logged
 * in before the activity is built. Each step waits on TestBackend.await until the screen it needs
 * is shown with its view.
 */
package com.alsanor.nameonline.home

import android.view.View.MeasureSpec
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alsanor.nameonline.MainActivity
import com.alsanor.nameonline.R
import com.alsanor.nameonline.TestBackend
import com.alsanor.nameonline.databinding.FragmentHomeBinding
import com.alsanor.nameonline.teacher.FragmentTeacher
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TeacherListTest {
    @Test
    fun teachersLoadTenAtATimeInThreeColumnsUntilTheCountIsReached() {
        TestBackend.start()
        TestBackend.login()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        fun shown() = activity.supportFragmentManager.findFragmentById(R.id.main_fragment)
        TestBackend.await { shown() is FragmentHome && shown()!!.view != null }
        val home = FragmentHomeBinding.bind(shown()!!.requireView())
        // Four courses in the Home list show that Home has its data before the teachers link is
        // clicked.
        TestBackend.await { home.recyclerCourses.adapter!!.itemCount == 4 }
        home.teachersViewAll.performClick()
        TestBackend.await { shown() is FragmentTeacher && shown()!!.view != null }

        val grid = shown()!!.requireView().findViewById<RecyclerView>(R.id.recyclerview)
        assertEquals(3, (grid.layoutManager as GridLayoutManager).spanCount)
        TestBackend.await { grid.adapter!!.itemCount > 0 }
        assertEquals(10, grid.adapter!!.itemCount)

        // The user scrolls to the end of a short screen: the next page loads, up to the count.
        grid.measure(MeasureSpec.makeMeasureSpec(600, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(200, MeasureSpec.EXACTLY))
        grid.layout(0, 0, 600, 200)
        grid.scrollBy(0, 5000)
        TestBackend.await { grid.adapter!!.itemCount == 14 }
        // Position 13 is the last of the fourteen. Scrolling to it and laying out again binds its
        // row, so its view holder can be read.
        grid.scrollToPosition(13)
        grid.measure(MeasureSpec.makeMeasureSpec(600, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(200, MeasureSpec.EXACTLY))
        grid.layout(0, 0, 600, 200)
        val row = grid.findViewHolderForAdapterPosition(13)!!.itemView
        assertEquals("Rita Lama", row.findViewById<TextView>(R.id.name).text.toString())
        // The placeholder holds the initials of the name checked just above.
        assertEquals("RL", row.findViewById<TextView>(R.id.placeholder).text.toString())
        assertEquals("Physiology", row.findViewById<TextView>(R.id.subject).text.toString())
    }
}
