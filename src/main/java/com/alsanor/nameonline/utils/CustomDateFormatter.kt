/*
 * Turns GMT timestamps with milliseconds and a literal Z into display text and countdown values.
 * Each format method parses with a fresh English GMT parser and, on failure, returns the input
 * string unchanged. getDurationLeft and remainingTime compare parsed dates with the device clock.
 * remainingTime then passes its millisecond differences to getDurationBreakdown, which picks a
 * status label.
 */
package com.alsanor.nameonline.utils

import android.util.Log
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class CustomDateFormatter {

        private val formatInput  = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
        /**
         * default formatOutput
         */
        private val formatOutput = "MMMM dd, yyyy"

        fun changeFormat(dateString: String): String {
            val inputFormat = SimpleDateFormat(formatInput, Locale.ENGLISH)
            inputFormat.timeZone = TimeZone.getTimeZone("GMT")
            // Output uses the default locale and time zone, so the shown date follows the device
            // settings while parsing stays in GMT.
            val outputFormat = SimpleDateFormat(formatOutput)
            return try {
                val date = inputFormat.parse(dateString)
                outputFormat.format(date!!)
            } catch (e: Exception) {
                dateString
            }
        }

        /**
         * The quoted newline splits the result into two lines, with the day number above the
         * abbreviated month.
         */
        private val formatOutputDayMonth = "dd'\n'MMM"

        fun changeFormatDayMonth(dateString: String): String {
            val inputFormat = SimpleDateFormat(formatInput, Locale.ENGLISH)
            inputFormat.timeZone = TimeZone.getTimeZone("GMT")
            val outputFormat = SimpleDateFormat(formatOutputDayMonth)
            return try {
                val date = inputFormat.parse(dateString)
                outputFormat.format(date!!)
            } catch (e: Exception) {
                dateString
            }
        }

    private val formatOutputTime = "hh:mm a"

    fun changeFormatTime(dateString: String): String {
        val inputFormat = SimpleDateFormat(formatInput, Locale.ENGLISH)
        inputFormat.timeZone = TimeZone.getTimeZone("GMT")
        val outputFormat = SimpleDateFormat(formatOutputTime)
        return try {
            val date = inputFormat.parse(dateString)
            outputFormat.format(date!!)
        } catch (e: Exception) {
            dateString
        }
    }

    fun getDurationLeft(end: String) : Long{
        try {
            val endDate = getDate(end)
            val currentTime = Calendar.getInstance().time
            // getDate falls back to now on a bad string, so an unparsable end gives about 0
            // instead of reaching the catch. A past end gives a negative value.
            val differenceMilliSec = endDate.time - currentTime.time
            // Division truncates at each step, for example 119999 ms becomes 119 seconds and then
            // 1 minute.
            return differenceMilliSec / 1000 / 60
        } catch (e: Exception) {
            return 0
        }
    }


    fun secondsToTime(totalSecs: Int) : String {
        val hours = totalSecs / 3600
        // For example, 3725 seconds gives 1 hour, 125 % 3600 / 60 = 2 minutes and 5 seconds, which
        // prints 01:02:05.
        val minutes = totalSecs % 3600 / 60
        val seconds = totalSecs % 60

        // Hours are not capped at 24, so 90000 seconds prints 25:00:00.
        return java.lang.String.format("%02d:%02d:%02d", hours, minutes, seconds)
    }


    fun remainingTime(startDateString: String, endDateString: String) : String {
        if (startDateString.isNotEmpty() && endDateString.isNotEmpty()) {
            val startTime = changeFormatTime(startDateString)
            var difference : Long = 0
            var differenceEnd : Long = 0
            try {
                val currentTime = Calendar.getInstance().time
                // getDate catches its own parse errors and returns now, so an unparsable start
                // yields a difference near zero rather than leaving it at 0.
                difference =  getDate(startDateString).time - currentTime.time
                differenceEnd =  getDate(endDateString).time  - currentTime.time
            } catch (e: Exception) {
                Log.d("errrodate", "remainingTime: "+e.message)
            }

            // A difference of exactly 0 ms returns an empty string. Any other value, positive or
            // negative, goes to getDurationBreakdown.
            if (difference != 0L)
                return getDurationBreakdown(difference, startTime, differenceEnd)
        }
        return ""
    }


    fun startAt(startDateString: String) : String {
        if (startDateString.isNotEmpty()) {
            return changeFormatTime(startDateString)
        }
        return ""
    }

        /**
         * Unlike the getDate in CheckTestCase, a parse failure here returns the current time
         * instead of null, so callers always get a Date.
         */
        private fun getDate(dateString: String): Date {

        val formatterInput: DateFormat = SimpleDateFormat(formatInput, Locale.ENGLISH)
        formatterInput.timeZone = TimeZone.getTimeZone("GMT")

        return try {
            Log.d("texstcate", "getDate: " + formatterInput.parse(dateString))
            formatterInput.parse(dateString)!!
        } catch (e: Exception) {
            Log.d("FragmentDailyTest", "getDate: " + e.message)
            Calendar.getInstance().time
        }
    }

    fun getDurationBreakdown(millis: Long, timeString: String, endMilliSec: Long): String {

        return when {
            // A past start with an end still ahead means the test is ready, a future start shows
            // its local start time, and a passed end gives an empty label. For example, a start 30
            // minutes ahead and an end 90 minutes ahead make both values positive, so the second
            // case applies.
            millis <= 0 && endMilliSec > 0 -> "Test Ready"
            endMilliSec > 0 -> "Test starts at $timeString"
            else -> ""
        }
    }
}
