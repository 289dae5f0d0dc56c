/*
 * Gson model of a rank reply: optional user statistics plus test statistics.
 */
package com.alsanor.nameonline.result.response

import com.google.gson.annotations.SerializedName

data class RankResponse(
    @SerializedName("userStat")
    var userStat: UserStat? = null,
    @SerializedName("testStat")
    var testStat: TestStat
)
