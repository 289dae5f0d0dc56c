/*
 * Runs when the success dialog is cancelled: dismisses it, hides the question menu and goes two
 * fragments back.
 */
package com.alsanor.nameonline.daily_test.test

import android.app.Dialog
import android.view.View
import com.alsanor.nameonline.MainActivity

class SubmitObserverDismiss(private val dialog: Dialog, private val test: FragmentQuestionTest): ()->Unit  {
    override fun invoke() {
        dialog.dismiss()
        test.binding.layoutMenu.root.visibility = View.GONE
        (test.activity as MainActivity).goTwoFragBack()
    }
}
