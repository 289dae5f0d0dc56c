package com.alsanor.nameonline.utils

import android.app.Activity
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import com.alsanor.nameonline.R

/** Gives the activity's status bar the app's colour with light icons. */
class StatusBarColor(private val activity: Activity) {
    fun setStatusBar() {
        activity.window.statusBarColor = ContextCompat.getColor(activity, R.color.colorPrimaryDark)
        WindowCompat.getInsetsController(activity.window, activity.window.decorView)
            .isAppearanceLightStatusBars = false
    }
}
