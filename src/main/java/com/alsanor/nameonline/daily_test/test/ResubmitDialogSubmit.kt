package com.alsanor.nameonline.daily_test.test

import android.app.Dialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ResubmitDialogSubmit (private val test: FragmentQuestionTest, private val dialog: Dialog){
    fun perform(){
        CoroutineScope(Dispatchers.IO).launch {
            val list = test.prepareSubmitList()
            // requireActivity throws if the fragment detached while the list was being built.
            test.requireActivity().runOnUiThread {
                dialog.dismiss()
                test.submitTest(list)
            }
        }
    }
}
