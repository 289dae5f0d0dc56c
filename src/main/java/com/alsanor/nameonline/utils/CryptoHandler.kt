/*
 * Encrypts and decrypts text with AES in CBC mode, using one fixed key built from a string field
 * and a caller-supplied IV given as hex. encrypt returns the ciphertext as Base64. decrypt expects
 * hex input, re-encodes those bytes as Base64 and decodes that back, so the net effect is hex to
 * raw bytes before decryption.
 */
package com.alsanor.nameonline.utils

import android.util.Base64
import okio.ByteString.Companion.decodeHex
import java.nio.charset.Charset
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class CryptoHandler {

    val AES_SECRET_KEY = "AES_SECRET_KEY_PLACEHOLDER_32BYT"

    /**
     * The byte length of the key picks the AES variant, so it must be 16, 24 or 32 bytes or
     * cipher.init fails.
     */
    private var KEY = AES_SECRET_KEY.toByteArray(Charsets.UTF_8)


    fun encrypt(message: String,iv: String): String {
        val utf8: Charset = charset("UTF8")
        val bytes = message.toByteArray(utf8)
        val key = SecretKeySpec(KEY ,"AES");
        val ivSpec = IvParameterSpec(getIVByteArray(iv))
        val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
        cipher.init(Cipher.ENCRYPT_MODE, key, ivSpec)
        val encodedBytes = cipher.doFinal(bytes)
        return Base64.encodeToString(encodedBytes, Base64.DEFAULT)

    }

    fun decrypt(encrypted: String?,iv: String): String {
        // A null input throws here, and odd-length or non-hex text makes decodeHex throw.
        val encryptedData = encrypted!!.decodeHex()
        val key = SecretKeySpec(KEY, "AES")
        val ivSpec = IvParameterSpec(getIVByteArray(iv))
        val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
        cipher.init( Cipher.DECRYPT_MODE,key,ivSpec)
        val encryptedBytes = Base64.decode(encryptedData.base64(),Base64.DEFAULT)

        return String(cipher.doFinal(encryptedBytes),Charsets.UTF_8)
    }


    /**
     * The hex must decode to 16 bytes, the AES block size, or cipher.init rejects the IV.
     */
    fun getIVByteArray(iv: String): ByteArray {
        return iv.decodeHex().toByteArray()
    }

}
