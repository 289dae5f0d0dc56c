/*
 * Groups pass, fail, highest and total counts as non-nullable integers.
 */
package com.alsanor.nameonline.result.response

data class TestStat(
    val failCount: Int,
    val highest: Int,
    val passCount: Int,
    val total: Int
)
