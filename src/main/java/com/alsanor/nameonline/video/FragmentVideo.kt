package com.alsanor.nameonline.video

import com.alsanor.nameonline.module.preference.SharedPreference
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

private const val TAG = "FragmentVideo"

/**
 * Declares only the injected preference; otherwise it behaves like a plain Fragment.
 */
@AndroidEntryPoint
class FragmentVideo : Hilt_FragmentVideo() {
    @Inject
    lateinit var sharedPreference: SharedPreference

}
