/*
 * Classifies a test window against the device clock. Both bounds are parsed as GMT timestamps with
 * milliseconds and a literal Z, and the current instant then decides whether the test has not
 * started, is running or is over.
 */
package com.alsanor.nameonline.utils

import android.util.Log
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class CheckTestCase {

    private val formatInput = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
    enum class TestCase {RUNNING, OVER, NOT_STARTED}

    private fun getDate(dateString: String) : Date? {

        // A fresh formatter is built on every call because SimpleDateFormat is not thread-safe.
        // Setting GMT makes the literal Z be read as UTC.
        val formatterInput = SimpleDateFormat(formatInput, Locale.ENGLISH)
        formatterInput.timeZone = TimeZone.getTimeZone("GMT")

        return try {
            Log.d("texstcate", "getDate: "+formatterInput.parse(dateString))
            formatterInput.parse(dateString)!!
        } catch (e: Exception) {
            Log.d("FragmentDailyTest", "getDate: "+e.message)
            null
        }
    }

    fun checkCases(start : String, end : String) : TestCase {
        // A date that does not parse leaves the test not started, so it cannot be opened.
        val startDate = getDate(start) ?: return TestCase.NOT_STARTED
        val endDate = getDate(end) ?: return TestCase.NOT_STARTED
        val currentTime = Calendar.getInstance().time
        Log.d("testcurrent", "checkCases:date  "+startDate)
        Log.d("testcurrent", "checkCases: "+currentTime)

        // Both bounds count as running, since at exactly startDate or endDate neither strict
        // comparison holds.
        return when {
            currentTime < startDate -> TestCase.NOT_STARTED
            currentTime > endDate -> TestCase.OVER
            else -> TestCase.RUNNING
        }
    }
}
