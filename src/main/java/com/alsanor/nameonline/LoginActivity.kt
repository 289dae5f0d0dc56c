/*
 * Entry screen after the splash. On a first creation it adds either the onboarding fragment or the
 * login fragment to R.id.login_fragment, depending on a stored preference. onStart sends an
 * already logged-in user to MainActivity and finishes this activity. attachBaseContext pins the
 * font scale, so the system text size setting does not resize this screen.
 */
package com.alsanor.nameonline

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import com.alsanor.nameonline.databinding.ActivityLoginBinding
import com.alsanor.nameonline.login.FragmentLogin
import com.alsanor.nameonline.module.preference.SharedPreference
import com.alsanor.nameonline.onboarding.FragmentOnBoarding
import com.alsanor.nameonline.utils.StatusBarColor
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class LoginActivity: Hilt_LoginActivity()
{
    private lateinit var binding:ActivityLoginBinding

    /**
     * Hilt injects this during super.onCreate, so it can be used from that call onward.
     */
    @Inject
    lateinit var sharedPreference: SharedPreference

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        StatusBarColor(this).setStatusBar()
        // After a recreate the fragment manager restores the shown fragment itself.
        if (savedInstanceState != null) return

        // Onboarding is shown until the preference reports it as seen; after that, login is shown
        // directly.
        if (sharedPreference.isOnBoardingShown())
        {
            supportFragmentManager.beginTransaction()
                .add(R.id.login_fragment, FragmentLogin())
                .commit()
        }
        else
        {
            supportFragmentManager.beginTransaction()
                .add(R.id.login_fragment, FragmentOnBoarding())
                .commit()
        }
    }

    override fun attachBaseContext(newBase: Context?)
    {
        val overrideConfiguration: Configuration = Configuration(
            newBase?.resources?.configuration
        )
        // A system font scale of 1.3, for example, is replaced by 1.0 for this activity.
        overrideConfiguration.fontScale = 1.0f
        // Applied before super.attachBaseContext, while no resources have been loaded yet.
        applyOverrideConfiguration(overrideConfiguration)
        super.attachBaseContext(newBase)
    }

    override fun onStart()
    {
        super.onStart()

        // Checked on every start, not just on creation, so returning to this screen after logging
        // in also redirects.
        if (sharedPreference.isLoggedIn())
        {
            startActivity(Intent(applicationContext, MainActivity::class.java))
            finish()
        }
    }

}
