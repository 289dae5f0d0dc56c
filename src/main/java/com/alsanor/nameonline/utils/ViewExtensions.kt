package com.alsanor.nameonline.utils

import android.os.SystemClock
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import com.google.android.material.snackbar.Snackbar

/** Runs the action on a click unless the last accepted click was less than debounceTime ago. */
fun View.clickWithDebounce(debounceTime: Long = 600L, action: () -> Unit) {
    setOnClickListener(object : View.OnClickListener {
        private var lastClickTime = 0L
        override fun onClick(v: View) {
            val now = SystemClock.elapsedRealtime()
            if (lastClickTime != 0L && now - lastClickTime < debounceTime) return
            lastClickTime = now
            action()
        }
    })
}

/** Shows the message in a Snackbar at the top of this view. */
fun View.showSnakbarAtTop(message: String) {
    val snackbar = Snackbar.make(this, message, Snackbar.LENGTH_LONG)
    val params = snackbar.view.layoutParams
    if (params is FrameLayout.LayoutParams) {
        params.gravity = Gravity.TOP
        snackbar.view.layoutParams = params
    }
    snackbar.show()
}

fun Snackbar.withColor(@ColorInt color: Int): Snackbar {
    view.setBackgroundColor(color)
    return this
}

fun showSnackbar(view: View, message: String) {
    Snackbar.make(view, message, Snackbar.LENGTH_LONG).show()
}
