package com.alsanor.nameonline.daily_test.test

import android.app.Dialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ResubmitDialogSubmit (private val test: FragmentQuestionTest, private val dialog: Dialog){
    fun perform(){
        CoroutineScope(Dispatchers.IO).launch {
            val list = test.prepareSubmitList()
            // If the fragment detached while the list was being built, activity is null and
            // nothing is submitted.
            test.activity?.runOnUiThread {
                dialog.dismiss()
                test.submitTest(list)
            }
        }
    }
}
