package com.alsanor.nameonline.utils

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
    }

    companion object {
        var instance: MyApplication? = null
    }
}
