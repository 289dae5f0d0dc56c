/*
 * Save action for the exit sheet: builds the submit list on an IO coroutine, then on the UI thread
 * dismisses the sheet and submits; nothing happens if the fragment has lost its activity.
 */
package com.alsanor.nameonline.daily_test.test

import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ExitClickedSubmit(private val test: FragmentQuestionTest, private val dialog: BottomSheetDialog)  {

    fun perform(){

        CoroutineScope(Dispatchers.IO).launch {

            val list = test.prepareSubmitList()

            test.activity?.runOnUiThread {
                dialog.dismiss()
                test.submitTest(list)
            }
        }
    }
}
