package com.alsanor.nameonline.utils

import com.google.android.material.textfield.TextInputLayout

/** Flags an empty field: "<displayName> can't be empty". */
class ValidateTextLayout {
    fun validate(dataType: TextInputLayout, displayName: String): Boolean {
        val data = dataType.editText!!.text.toString().trim { it <= ' ' }
        return if (data.isEmpty()) {
            dataType.error = "$displayName can't be empty"
            false
        } else {
            dataType.error = null
            dataType.isErrorEnabled = false
            true
        }
    }
}
