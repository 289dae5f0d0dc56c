/*
 * Hilt module that gives the singleton component one SharedPreference built on the application
 * context, so every injection site shares an instance that is not tied to any activity.
 */
package com.alsanor.nameonline.module.preference

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class SharedPreferenceModule {

    @Provides
    @Singleton
    fun provideSharedPreferences(@ApplicationContext context: Context): SharedPreference =
        SharedPreference(context)
}
