/*
 * Lets the user change their profile name and picture, starting from values kept in
 * SharedPreference and sending changes through ProfileViewModel. A save click picks which requests
 * to send, records how many responses to wait for and presets the done-flag of any part not sent.
 * Each LiveData observer marks its part done, counts the response and writes the server result
 * back to preferences. The loading dialog closes once all expected responses succeed or at the
 * first error, and the success dialog appears only when both flags are true. A new picture comes
 * through a permission check, a content picker and onActivityResult.
 */
package com.alsanor.nameonline.profile.account

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.app.Activity.RESULT_OK
import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.alsanor.nameonline.MainActivity
import com.alsanor.nameonline.R
import com.alsanor.nameonline.core.dialog.EnumDialogType
import com.alsanor.nameonline.core.dialog.ProgressDialog
import com.alsanor.nameonline.databinding.DialogPostSuccessBinding
import com.alsanor.nameonline.databinding.FragmentEditAccountBinding
import com.alsanor.nameonline.module.api.Status
import com.alsanor.nameonline.module.preference.SharedPreference
import com.alsanor.nameonline.profile.account.response.AccountResponse
import com.alsanor.nameonline.profile.account.response.User
import com.alsanor.nameonline.profile.viewmodel.ProfileViewModel
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.gson.Gson
import com.karumi.dexter.Dexter
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener

import dagger.hilt.android.AndroidEntryPoint

import java.io.IOException

import javax.inject.Inject

private const val TAG = "FragmentEditAccount"

/**
 * Hilt injects sharedPreference when the fragment attaches, so it is set before onCreateView reads
 * it.
 */
@AndroidEntryPoint
class FragmentEditAccount : Hilt_FragmentEditAccount() {
    private lateinit var binding: FragmentEditAccountBinding
    private lateinit var viewModel: ProfileViewModel

    /**
     * Request code for the image picker; onActivityResult acts only on results carrying it.
     */
    private val IMAGE_REQUEST = 777
    private var imagePath: String? = null
    /**
     * Picked picture after resizing; when it is non-null, a save click uploads it. If decoding
     * fails, it keeps its previous value.
     */
    private var bitmap: Bitmap? = null

    private lateinit var dialog: ProgressDialog

    /**
     * Successful responses seen in the current save, compared with NUMBER_OF_API in
     * increaseCountAndCheck.
     */
    var countApiCallCompleted = 0
    /**
     * How many requests the current save sent: 2 when both name and picture changed, otherwise 1.
     */
    var NUMBER_OF_API = 0

    /**
     * Trimmed name from the last save click, the value editName sends.
     */
    var name: String = ""

    /**
     * Done-flags for the picture and the name. True means that part succeeded or was not sent in
     * this save, and dialogLogic needs both to be true.
     */
    private var isPicture = false
    private var isName = false

    @Inject
    lateinit var sharedPreference: SharedPreference

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must exist and the view model must be set before initView, which reads the
        // views and registers observers on the view model.
        binding = FragmentEditAccountBinding.inflate(inflater, container, false)
        setViewModel()
        initToolbar()
        initView()
        return binding.root
    }


    private fun setViewModel() {
        viewModel = ViewModelProvider(this).get(ProfileViewModel::class.java)
    }

    /**
     * Requires the host activity to be MainActivity; any other host makes these casts throw.
     */
    private fun initToolbar() {
        (activity as MainActivity).showBottomNav(false)
        (activity as MainActivity).setToolbar2("Edit Profile", true, false)
    }

    private fun initView() {
        // Shows initials at once and then tries the stored image, whose link is the image id saved
        // by earlier uploads appended to the base address.
        setImageOrText(
            binding.placeholder, sharedPreference.name,
            "https://api.example/${sharedPreference.imageLink}", binding.image
        )
        // The three fields start from the saved profile; only the name field is read back on save.
        binding.textName.editText!!.setText(sharedPreference.name)
        binding.textPhone.editText!!.setText(sharedPreference.phone)
        binding.textEmail.editText!!.setText(sharedPreference.email)
        // Observers are registered once per view, before any save can post a result.
        editObserver()
        profileObserver()
        // The branch depends on whether the trimmed field differs from the saved name and whether
        // a picture was picked. Example: a new name plus a picture sets NUMBER_OF_API to 2 with
        // both flags false, so the success dialog waits for both observers. A new name alone
        // presets isPicture to true, so the name response alone completes it.
        binding.btnSave.setOnClickListener {
            name = binding.textName.editText!!.text.toString().trim()
            // Each save counts its own responses, whatever an earlier failed save left.
            countApiCallCompleted = 0
            if (name != sharedPreference.name && bitmap != null) {
                isPicture = false
                isName = false
                NUMBER_OF_API = 2
                dialog = ProgressDialog.newInstance(EnumDialogType.LOADING)
                dialog.show(parentFragmentManager, "load")
                editName()
                updateProfilePicture()
            } else if (name != sharedPreference.name) {
                isPicture = true
                isName = false
                NUMBER_OF_API = 1
                dialog = ProgressDialog.newInstance(EnumDialogType.LOADING)
                dialog.show(parentFragmentManager, "load")
                editName()
            } else if (bitmap != null) {
                isPicture = false
                isName = true
                NUMBER_OF_API = 1
                dialog = ProgressDialog.newInstance(EnumDialogType.LOADING)
                dialog.show(parentFragmentManager, "load")
                updateProfilePicture()
            } else {
                // Nothing changed, so no loading dialog is created and no request is sent.
                Toast.makeText(context, "Your Profile is Up-to-date.", Toast.LENGTH_LONG).show()
            }
        }

        binding.layoutImage.setOnClickListener {
            askPermission()
        }

    }

    /**
     * Asks for storage read permission through Dexter. Granting opens the picker, and a denial
     * offers the settings screen.
     */
    fun askPermission() {
        val permissionLauncher =
            Dexter.withContext(requireContext()).withPermission(READ_EXTERNAL_STORAGE)
        permissionLauncher
            .withListener(object : PermissionListener {
                override fun onPermissionGranted(response: PermissionGrantedResponse) {
                    selectImage()
                }

                override fun onPermissionDenied(response: PermissionDeniedResponse) {
                    showSettingsDialog()
                }

                // Dexter calls this when an explanation is due; the token must be continued or
                // cancelled so the pending request can end.
                override fun onPermissionRationaleShouldBeShown(
                    permission: PermissionRequest?,
                    token: PermissionToken?
                ) {
                    val appName =
                        getString(R.string.app_name)
                    AlertDialog.Builder(requireContext())
                        .setTitle("Permission Required")
                        .setMessage("Allow $appName to access photos and media on your device.")
                        .setNegativeButton(android.R.string.cancel) { dialog, _ ->
                            dialog.dismiss()
                            token!!.cancelPermissionRequest()
                        }
                        .setPositiveButton(android.R.string.ok) { dialog, _ ->
                            dialog.dismiss()
                            token!!.continuePermissionRequest()
                        }
                        .setOnDismissListener {
                            token!!.cancelPermissionRequest()
                        }
                        .show()
                }
            }).check()
    }

    /**
     * Sends the user to this app's details page in system settings. The result with code 101 is
     * ignored, since onActivityResult reacts only to IMAGE_REQUEST.
     */
    private fun showSettingsDialog() {
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle("Need Permissions")
        builder.setMessage("This app needs permission to use this feature. You can grant them in app settings.")
        builder.setPositiveButton("GOTO SETTINGS") { dialog, which ->
            dialog.cancel()
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            val uri = Uri.fromParts("package", activity?.packageName, null)
            intent.data = uri
            startActivityForResult(intent, 101)
        }
        builder.setNegativeButton("Cancel") { dialog, which ->
            dialog.cancel()
        }
        builder.show()
    }

    private fun profileObserver() {
        viewModel.getPictureEditObserver().observe(viewLifecycleOwner, Observer {
            Log.d("updateProfile","updateProfile: ${it.data}")
            when (it.status) {
                Status.LOADING -> {
                }
                // On success with data, the picture part is marked done and counted before
                // dialogLogic runs, so the loading dialog is dismissed first when this is the last
                // response. The returned imageId becomes the stored image link. A success with
                // null data changes nothing and leaves the loading dialog open.
                Status.SUCCESS -> {
                    if (it.data != null) {
                        isPicture = true
                        increaseCountAndCheck()
                        val currentImageId = it.data.get("imageId").asString
                        sharedPreference.imageLink = currentImageId
                        dialogLogic()
                    }
                }
                Status.ERROR -> {
                    // A failed upload keeps the success dialog from showing.
                    isPicture = false
                    increaseCountAndCheck(true)
                    Toast.makeText(context, it.message, Toast.LENGTH_LONG).show()
                }
            }
        })
    }

    /**
     * This counts successful responses and closes the loading dialog only when the count reaches
     * NUMBER_OF_API, then resets the count; each save click also resets it. It expects dialog to
     * have been created by a save click first.
     */
    fun increaseCountAndCheck(isError: Boolean = false) {
        if (!isError) {
            // With NUMBER_OF_API at 2, the first success brings the count to 1 and the dialog
            // stays. The second success makes it 2, dismisses the dialog and resets the count.
            countApiCallCompleted++
            if (countApiCallCompleted == NUMBER_OF_API) {
                dialog.dismiss()
                countApiCallCompleted = 0
            }
        } else {
            // An error dismisses the dialog at once without changing the count.
            dialog.dismiss()
        }
    }

    private fun editObserver() {
        viewModel.getProfileEditObserver().observe(viewLifecycleOwner, Observer {
            Log.d("FragmentEditAccount", "editName: ${it}")
            when (it.status) {
                Status.LOADING -> {
                }
                // The name part is marked done and counted before the body is parsed, so a null
                // body or a parse failure still lets the loading dialog close.
                Status.SUCCESS -> {
                    isName = true
                    increaseCountAndCheck()
                    if (it.data != null) {
                        try {
                            // Parses the returned JSON into AccountResponse. Any exception here is
                            // caught and shown as a toast instead of escaping the observer.
                            val accountResponse =
                                Gson().fromJson(
                                    it.data,
                                    AccountResponse::class.java
                                )
                            if (accountResponse.user != null) {
                                val user = accountResponse.user ?: User()
                                // Null fields are stored as empty strings or 0, replacing the
                                // saved profile with what the server returned.
                                sharedPreference.saveUserInfo(
                                    user.email ?: "",
                                    user.phone ?: "",
                                    user.name ?: "",
                                    user.id ?: 0,
                                    user.imageId ?: ""
                                )
                                dialogLogic()
                            }
                        } catch (e: Exception) {
                            Toast.makeText(context, "Error: ${e.message}", Toast.LENGTH_SHORT)
                                .show()
                        }
                    }
                }
                Status.ERROR -> {
                    // A failed name change keeps the success dialog from showing.
                    isName = false
                    increaseCountAndCheck(true)
                    Toast.makeText(context, "Error: ${it.message}", Toast.LENGTH_SHORT).show()
                }
            }
        })
    }

    /**
     * Sends the token and the trimmed name; the response arrives through the LiveData observed in
     * editObserver.
     */
    private fun editName() = viewModel.profileEditAPI(sharedPreference.token, name)

    /**
     * Builds the success popup. Cancelling it, by tapping it or by pressing back, pops this
     * screen; isAdded is checked because the fragment may already have left.
     */
    private fun showDialog() {
        val dialogPostSuccessBinding =
            DialogPostSuccessBinding.inflate(LayoutInflater.from(requireContext()))
        val dialog = Dialog(requireActivity(), R.style.CustomDialog2)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        dialog.setContentView(dialogPostSuccessBinding.root)
        dialogPostSuccessBinding.textTitle.text =
            "Profile Updated Successfully."
        dialogPostSuccessBinding.root.setOnClickListener {
            dialog.cancel()
        }
        dialog.show()
        dialog.setOnCancelListener {
            if (isAdded) parentFragmentManager.popBackStackImmediate()
        }
    }

    /**
     * Opens a content picker limited to image MIME types; the chosen item returns to
     * onActivityResult under IMAGE_REQUEST.
     */
    private fun selectImage() {
        val intent = Intent()
        intent.type = "image/*"
        intent.action = Intent.ACTION_GET_CONTENT
        startActivityForResult(intent, IMAGE_REQUEST)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Acts only on a completed pick that carries data; a cancelled pick leaves bitmap and the
        // preview unchanged.
        if (requestCode == IMAGE_REQUEST && resultCode == RESULT_OK && data != null) {
            val imageuri = data.data
            try {
                // Decodes the full image, shrinks it if it is large, shows it as a preview and
                // hides the initials. Only IOException is caught.
                bitmap = MediaStore.Images.Media.getBitmap(getContext()?.contentResolver, imageuri)
                bitmap = resizeImage(bitmap!!)
                Glide.with(requireContext()).load(bitmap).into(binding.image)
                binding.placeholder.visibility = View.GONE
                imagePath = imageuri.toString()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Shrinks each side to a tenth, dropping remainders, when the bitmap holds more than 1,000,000
     * bytes. Example: 4000 by 3000 at four bytes per pixel is 48,000,000 bytes and becomes 400 by
     * 300. A 400 by 500 image at the same depth is 800,000 bytes and is returned as is.
     */
    fun resizeImage(image: Bitmap): Bitmap {
        val originalWidth = image.width
        val originalHeight = image.height
        val resizedWidth = originalWidth / 10
        val resizedHeight = originalHeight / 10
        val isTooLarge = image.byteCount > 1000000 //1mb max size
        if (isTooLarge) {
            return Bitmap.createScaledBitmap(image, resizedWidth, resizedHeight, false)
        } else {
            return image
        }
    }

    /**
     * Uploads the current bitmap with the token; the response arrives through
     * getPictureEditObserver.
     */
    private fun updateProfilePicture() =
        viewModel.editProfile(
            requireContext(),
            bitmap,
            sharedPreference.token
        )

    /**
     * Each observer calls this after marking its own part, so the popup appears only after the
     * last needed part succeeds.
     */
    private fun dialogLogic() {
        if (isName && isPicture) {
            showDialog()
        }
    }

    /**
     * Fills placeholder with initials and loads imageUrl into imageview, keeping the initials
     * visible until the image is ready.
     */
    fun setImageOrText(placeholder: TextView, name: String, imageUrl: String, imageview: ImageView) {
        val splitStr = name.split(' ')
        // Initials of the words in the name
        val firstLetters: String? = if (splitStr.isNotEmpty()) {
            // For example, "Ann Lee" gives "AL". Repeated spaces make empty words, which
            // mapNotNull skips. An empty name leaves no letters, so reduceOrNull returns null and
            // the text becomes empty.
            splitStr.mapNotNull { word -> word.firstOrNull()?.toString() }.reduceOrNull { acc, letter -> acc + letter }
        } else {
            null
        }
        placeholder.text = firstLetters ?: ""
        placeholder.visibility = View.VISIBLE

        // Use imageUrl for Glide image loading
        Glide.with(context!!).load(imageUrl).listener(object : RequestListener<Drawable> {
            // A failed load leaves the initials showing; returning false lets Glide carry on with
            // its default handling of the target.
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>?,
                isFirstResource: Boolean
            ): Boolean {
                placeholder.visibility = View.VISIBLE
                return false
            }

            override fun onResourceReady(
                resource: Drawable?,
                model: Any?,
                target: Target<Drawable>?,
                dataSource: DataSource?,
                isFirstResource: Boolean
            ): Boolean {
                // Hides the initials once the image is ready; returning false lets Glide still set
                // the drawable into imageview.
                placeholder.visibility = View.GONE
                return false
            }
        }).into(imageview)
    }

}
