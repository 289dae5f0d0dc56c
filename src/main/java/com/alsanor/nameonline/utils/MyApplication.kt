package com.alsanor.nameonline.utils

import androidx.appcompat.app.AppCompatDelegate
import com.alsanor.nameonline.module.preference.SharedPreference
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
class MyApplication : Hilt_MyApplication() {

    /** Told when the backend no longer accepts the session's token. */
    interface AuthenticationListener {
        fun onUserLoggedOut()
    }

    private var authenticationListener: AuthenticationListener? = null

    fun setAuthenticationListener(listener: AuthenticationListener) {
        authenticationListener = listener
    }

    /** Called by the HTTP client when the backend answers 401 to the bearer token. */
    fun onUnauthorized() {
        authenticationListener?.onUserLoggedOut()
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        // The theme picked in the settings, in force from the start.
        AppCompatDelegate.setDefaultNightMode(
            if (SharedPreference(this).isThemeDark()) AppCompatDelegate.MODE_NIGHT_YES
            else AppCompatDelegate.MODE_NIGHT_NO
        )
    }

    companion object {
        var instance: MyApplication? = null
    }
}
