/*
 * Trims the field's text, then sets or clears the layout's error, and returns whether any text
 * remained.
 */
package com.alsanor.nameonline.utils

import com.google.android.material.textfield.TextInputLayout

/** Flags an empty field: "<displayName> can't be empty". */
class ValidateTextLayout {
    fun validate(inputLayout: TextInputLayout, displayName: String): Boolean {
        // Throws if the layout has no EditText. The trim drops spaces and control characters,
        // since anything up to ' ' counts.
        val data = inputLayout.editText!!.text.toString().trim { it <= ' ' }
        return if (data.isEmpty()) {
            inputLayout.error = "$displayName can't be empty"
            false
        } else {
            inputLayout.error = null
            // Disabling the error, not just nulling it, removes the error area as well as its
            // text.
            inputLayout.isErrorEnabled = false
            true
        }
    }
}
