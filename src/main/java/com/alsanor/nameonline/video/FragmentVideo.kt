package com.alsanor.nameonline.video

import androidx.fragment.app.Fragment

private const val TAG = "FragmentVideo"

/**
 * Declares no members, so it behaves exactly like a plain Fragment.
 */
class FragmentVideo : Fragment() {


}
