/*
 * Quit action for the exit sheet: cancels the sheet and goes two fragments back without submitting
 * any answers.
 */
package com.alsanor.nameonline.daily_test.test

import com.alsanor.nameonline.MainActivity
import com.google.android.material.bottomsheet.BottomSheetDialog

class ExitClickedCancel(private val dialog: BottomSheetDialog, private val test: FragmentQuestionTest): ()->Unit  {

    override fun invoke() {
        dialog.cancel()
        (test.activity as MainActivity).goTwoFragBack()
    }
}
