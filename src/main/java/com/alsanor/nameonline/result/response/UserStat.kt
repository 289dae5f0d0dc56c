/*
 * Pairs required cntCorrect and rank with optional, mutable cntWrong and score.
 */
package com.alsanor.nameonline.result.response

data class UserStat(
    val cntCorrect: Int,
    val rank: Int,
    var cntWrong: Int? = null,
    var score: String? = null
)
