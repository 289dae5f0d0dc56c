/*
 * Holds an encrypted payload as two nullable JSON strings, iv and encryptedData; nothing here
 * decrypts them.
 */
package com.alsanor.nameonline.questionbank.response.practice

import com.google.gson.annotations.SerializedName

data class Question (
    @SerializedName("iv"             ) var iv            : String? = null,
    @SerializedName("encryptedData") var encryptedData   : String? = null
)
