/*
 * Loads an encrypted test into the fragment: decrypts the response data with its iv, parses the
 * result with Gson, resets the question state, and then starts the timer before building the
 * question list.
 */
package com.alsanor.nameonline.daily_test.test

import com.alsanor.nameonline.daily_test.response.test.QuestionTestResponse
import com.alsanor.nameonline.daily_test.response.test.decrypted.DecryptedResponse
import com.alsanor.nameonline.utils.CryptoHandler
import com.alsanor.nameonline.utils.CustomDateFormatter
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class QuestionInfoLoader (private val response: QuestionTestResponse, private val fragment: FragmentQuestionTest){

    fun perform(){

        // The timer is created here, so this runs on the main thread
        CoroutineScope(Dispatchers.Main).launch {
            val cryptoHandler = CryptoHandler()
            // The !! operators throw if test, encryptedData or iv is null.
            val decryptedResponse = Gson().fromJson(cryptoHandler.decrypt(response.test!!.encryptedData!!, response.test!!.iv!!),DecryptedResponse::class.java)

            if (decryptedResponse!=null) {

                fragment.count=0
                fragment.totalQuestionList.clear()
                fragment.totalQuestionList.addAll(decryptedResponse.testQuestions)
                fragment.totalQuestion = fragment.totalQuestionList.size
                // With no duration the test allows one minute per question, so 12 questions give
                // 12 minutes.
                fragment.timeInterval = decryptedResponse.duration ?: fragment.totalQuestionList.size

                if (decryptedResponse.type =="weekly"){

                    val formatter = CustomDateFormatter()

                    // Weekly tests run until their end time instead of for a fixed length; this
                    // value plus one is multiplied by 60,000, so it is read as minutes.
                    val duration = formatter.getDurationLeft(decryptedResponse.end ?: "")+1

                    fragment.initTimer(duration * 60 * 1000L)
                    fragment.prepareQuestionList()


                }else{
                    fragment.initTimer(fragment.timeInterval*60*1000L)
                    fragment.prepareQuestionList()

                }
            }
        }
    }
}
