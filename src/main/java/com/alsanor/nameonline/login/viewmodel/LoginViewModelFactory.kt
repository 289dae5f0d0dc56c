/*
 * Supplies LoginViewModel, built with the injected ApiRepository, to a ViewModelProvider.
 */
package com.alsanor.nameonline.login.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.alsanor.nameonline.module.api.ApiRepository
import javax.inject.Inject

class LoginViewModelFactory @Inject constructor(private val repository: ApiRepository) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The check passes for LoginViewModel and for any of its supertypes, and any other class
        // throws.
        if (modelClass.isAssignableFrom(LoginViewModel::class.java)) return LoginViewModel(repository) as T
        throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
    }
}
