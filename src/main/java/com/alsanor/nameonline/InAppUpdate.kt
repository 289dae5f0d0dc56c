/*
 * Runs the Play Core in-app update flow for one activity. Construction asks for update info and,
 * if an update is available, starts a flexible flow; it also registers this object as the
 * install-state listener. The host activity must forward its onResume, onActivityResult and
 * onDestroy calls here, and onDestroy unregisters the listener. A finished download, seen either
 * through onStateUpdate or the resume check, shows an indefinite snackbar whose action calls
 * completeUpdate. currentType records the last flow started, so onResume knows which state to
 * check.
 */
package com.alsanor.nameonline

import android.app.Activity
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.graphics.Color
import android.util.Log
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability

class InAppUpdate(activity: Activity) : InstallStateUpdatedListener
{

    val TAG = "INAPPUPADTE"

    private var parentActivity = activity

    // Passed to startUpdateFlowForResult; onActivityResult only looks at results that carry this
    // code.
    private val MY_REQUEST_CODE = 500

    // Set only by startUpdate; onResume uses it to choose between the flexible check and the
    // immediate check.
    private var currentType = 0

    private var appUpdateManager: AppUpdateManager? =
        AppUpdateManagerFactory.create(parentActivity)


    init
    {

        // The check is asynchronous. Only UPDATE_AVAILABLE starts a flow; any other availability
        // is just logged.
        appUpdateManager?.appUpdateInfo?.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {

                Log.d(TAG, ": available")
                /**
                 * Applies a flexible update; the restart is offered once it has been downloaded.
                 */
                startUpdate(appUpdateInfo, AppUpdateType.FLEXIBLE)
            } else {
                Log.d(TAG, ":  UPDATE IS NOT AVAILABLE");
            }
        }

        // Registered so that onStateUpdate sees download progress; onDestroy must undo this.
        appUpdateManager?.registerListener(this)

    }

    private fun startUpdate(
        appUpdateInfo: AppUpdateInfo,
        type: Int
    )
    {

        // Play Core returns the flow's result to parentActivity's onActivityResult with
        // MY_REQUEST_CODE.
        appUpdateManager?.startUpdateFlowForResult(
            appUpdateInfo,
            type,
            parentActivity!!,
            MY_REQUEST_CODE
        )
        currentType = type
    }

    fun onResume()
    {

        // Re-reads the update info on each resume, so a flexible download that has already
        // finished is offered again whenever the activity comes back.
        appUpdateManager?.getAppUpdateInfo()?.addOnSuccessListener { appUpdateInfo ->
            if (currentType == AppUpdateType.FLEXIBLE) {
                if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                    flexibleUpdateDownloadCompleted()
                }
            } else if (currentType == AppUpdateType.IMMEDIATE) {
                Log.d(TAG, "onResume: ")
                // If an immediate update is still reported as in progress, the flow is started
                // again so the user goes back to the update screen.
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                    startUpdate(
                        appUpdateInfo,
                        AppUpdateType.IMMEDIATE
                    )
                } else {
                    // The update is no longer in progress.
                    Log.d(TAG, "insideresume");

                }
            }
        }
    }

    fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    )
    {

        // Results with other request codes are ignored; the outcome here is only logged and
        // nothing is retried.
        if (requestCode == MY_REQUEST_CODE) {
            if (resultCode != RESULT_OK) {
                Log.d(TAG, "Update flow failed! Result code: $resultCode");
            } else {
                Log.d(TAG, "Update flow ok! Result code: $resultCode");
            }
        }
    }

    private fun flexibleUpdateDownloadCompleted()
    {
        // Looks up R.id.activity_main_layout in the parent activity, so that view must exist
        // there.
        val snackbar = Snackbar.make(
            parentActivity.findViewById(R.id.activity_main_layout),
            "An update has just been downloaded.",
            Snackbar.LENGTH_INDEFINITE
        )
        // completeUpdate installs the downloaded update and restarts the app.
        snackbar.setAction("RESTART") { appUpdateManager?.completeUpdate() }
        snackbar.setActionTextColor(Color.WHITE)
        snackbar.show()
    }

    fun onDestroy()
    {
        appUpdateManager?.unregisterListener(this)

    }

    override fun onStateUpdate(state: InstallState)
    {
        // Every DOWNLOADED state shows a new snackbar; all other statuses are ignored.
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            flexibleUpdateDownloadCompleted()
        }
    }
}
