/*
 * Shows one of four dialog kinds: a delete confirmation or the shared progress layout. newInstance
 * picks the kind, and for DELETE it also stores the confirm callback in the companion. The
 * constructor writes the kind into the arguments, and onCreate reads it back, so onCreateView and
 * onViewCreated can branch on it. Only the DELETE kind wires buttons.
 */
package com.alsanor.nameonline.core.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.DialogFragment
import com.alsanor.nameonline.R

class ProgressDialog : DialogFragment {

  companion object {

    /**
     * Held in the companion, so one callback is shared by every instance and survives the dialog
     * being recreated; a later DELETE call replaces it.
     */
    private var deleteFunction: (() -> Unit)? = null
    fun newInstance(
        dialogType: EnumDialogType,
        deleteFunction: (() -> Unit)? = null,
    ): ProgressDialog {
      when (dialogType) {

        // Only DELETE stores the callback, and a null argument here clears the previous one; other
        // kinds leave it untouched.
        EnumDialogType.DELETE -> this.deleteFunction = deleteFunction
        EnumDialogType.LOADING -> return ProgressDialog(dialogType)
        else -> {}
      }
      return ProgressDialog(dialogType)
    }

    const val TAG = "SimpleDialog"
  }

  /**
   * Set by the one-argument constructor or by onCreate from the arguments; if it is read before
   * either has run, it throws.
   */
  private lateinit var type: EnumDialogType

  constructor() : super()
  constructor(type: EnumDialogType) {
    this.type = type
    // Kept in the arguments, which the system restores when it recreates the dialog through the
    // no-argument constructor.
    arguments = Bundle().apply { putString("type", type.name) }
  }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?,
  ): View? {
    var view: View? = null
    // LOADING, ERROR and SUCCESS all inflate the same progress layout; only DELETE gets its own
    // view.
    when (type) {
      EnumDialogType.DELETE ->
          view = inflater.inflate(R.layout.dialog_delete, container, false)
      EnumDialogType.LOADING ->
          view = inflater.inflate(R.layout.progress_bar, container, false)
      EnumDialogType.ERROR ->
          view = inflater.inflate(R.layout.progress_bar, container, false)
      EnumDialogType.SUCCESS ->
          view = inflater.inflate(R.layout.progress_bar, container, false)
      else -> {}
    }
    return view
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Clears the window background so only the inflated layout's own shape shows.
    dialog!!.window!!.setBackgroundDrawableResource(android.R.color.transparent)
    when (type) {
      EnumDialogType.DELETE -> {
        val btnDelete: Button = view.findViewById(R.id.btnDelete)
        val btnCancel: Button = view.findViewById(R.id.btnCancel)
        // Runs the stored callback but does not dismiss, so closing after a delete is up to the
        // caller.
        btnDelete.setOnClickListener { deleteFunction?.invoke() }
        btnCancel.setOnClickListener { dismiss() }
      }
      else -> {}
    }
  }

  override fun onResume() {
    super.onResume()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Restores the kind after recreation; valueOf throws if the stored name is not an enum
    // constant.
    arguments?.getString("type")?.let { type = EnumDialogType.valueOf(it) }
  }
}
