/*
 * Counts down the test time in one-second ticks and writes mm:ss to the fragment on each tick; on
 * finish it shows 00:00 and the time-over dialog, and any exception thrown is ignored.
 */
package com.alsanor.nameonline.daily_test.test

import android.os.CountDownTimer
import android.util.Log

class TestCountDownTimer (private val millis : Long, private val test: FragmentQuestionTest) : CountDownTimer(millis,1000) {

    override fun onTick(millisUntilFinished: Long) {
        Log.d("testmytimer", "onTick: $millisUntilFinished")

        val seconds = (millisUntilFinished / 1000)

        val minute: Long = (seconds / 60)
        val second = seconds % 60

        // Each part below 10 gets a leading zero: 65,000 ms gives 65 seconds, which is 1 minute 5
        // seconds, shown as 01:05.
        val time = if (second<10 && minute<10){
            "0$minute:0$second"
        }else if (second < 10){
            "$minute:0$second"
        }else if (minute<10){
            "0$minute:$second"
        }else{
            "$minute:$second"
        }
        try {
            test.setTimerText(time)
        }catch (e:Exception){

        }

    }

    override fun onFinish() {
        try {
            test.setTimerText("00:00")
            test.dialogTimeOver()
        }catch (e:Exception){

        }
    }
}
