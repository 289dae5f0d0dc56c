/*
 * Kinds of dialog that ProgressDialog can show; the kind picks its layout and whether buttons are
 * wired.
 */
package com.alsanor.nameonline.core.dialog

enum class EnumDialogType {
  LOADING,
  SUCCESS,
  ERROR,
  DELETE
}
