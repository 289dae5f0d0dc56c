/*
 * Shows the logo with the splashtrans animation in full screen. After about two seconds it opens
 * LoginActivity and finishes every activity in the task. The wait runs on a plain background
 * thread, so the main thread keeps drawing the animation.
 */
package com.alsanor.nameonline

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.appcompat.app.AppCompatActivity
import com.alsanor.nameonline.databinding.ActivitySplashScreenBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class  SplashScreen : Hilt_SplashScreen()
{
    private lateinit var binding: ActivitySplashScreenBinding

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashScreenBinding.inflate(layoutInflater);
        setContentView(binding.root)
        setUpFullScreen()

        val animation: Animation = AnimationUtils.loadAnimation(this, R.anim.splashtrans)

        binding.AlsanorLogo.startAnimation(animation)

        // The finally block runs even if the sleep is interrupted, so LoginActivity is opened
        // either way.
        Thread()
        {
            try
            {
                Thread.sleep(2000)
            }
            catch (e: Exception)
            {
                e.printStackTrace()
            }
            finally
            {
                startActivity(Intent(this@SplashScreen, LoginActivity::class.java))
                overridePendingTransition(R.anim.splashtrans, R.anim.fade_out)
                // finishAffinity closes this activity and the ones below it in the task, so
                // pressing back from LoginActivity does not return here.
                finishAffinity()
            }
        }.start()
    }

    private fun setUpFullScreen()
    {
        window.clearFlags(
            WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
        )
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // Lets the layout draw underneath the transparent status bar.
        window.decorView.systemUiVisibility = SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.statusBarColor = Color.TRANSPARENT
    }

    override fun onPause()
    {
        super.onPause()
        // Finishing on pause means the splash is never kept once another activity covers it or the
        // user leaves.
        finish()
    }
}
