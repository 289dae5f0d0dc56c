/*
 * Keeps one view binding per view: the subclass supplies an inflater function, onCreateView builds
 * the binding from it, and onDestroyView drops it so the fragment does not hold views that no
 * longer exist.
 */
package com.alsanor.nameonline.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

abstract class BaseFragment<T : ViewBinding> constructor(
    private val bindingInflater: (inflater: LayoutInflater) -> T,
) : Fragment() {

  private var _binding: T? = null
  /**
   * Throws if read before onCreateView or after onDestroyView, because the backing field is null
   * then.
   */
  protected val binding get() = _binding!!

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?,
  ): View? {
    _binding = bindingInflater.invoke(inflater)
    return binding.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    _binding = null
  }
}
