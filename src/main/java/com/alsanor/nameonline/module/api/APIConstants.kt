/*
 * Holds the server root URL plus four millisecond durations: three 30-second timeouts and a
 * 60-second re-login interval.
 */
package com.alsanor.nameonline.module.api

class APIConstants {
    companion object {
        const val BASE_URL    = "https://backend.sample-host.example/"
        const val CONNECT_TIMEOUT = 30_000L
        const val READ_TIMEOUT    = 30_000L
        const val WRITE_TIMEOUT   = 30_000L
        const val RE_LOGIN_TIME   = 60_000L
    }
}
