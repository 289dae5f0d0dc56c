package com.alsanor.nameonline.module.api

import com.alsanor.nameonline.utils.MyApplication
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
@InstallIn(SingletonComponent::class)
class APIModule {

    /** The backend's address: APIConstants.BASE_URL unless the system property names another. */
    private val baseUrl: String
        get() = System.getProperty(BASE_URL_PROPERTY) ?: APIConstants.BASE_URL

    fun getOkHttpClient(): OkHttpClient {
        val builder = OkHttpClient.Builder()
            .connectTimeout(APIConstants.CONNECT_TIMEOUT, TimeUnit.MILLISECONDS)
            .readTimeout(APIConstants.READ_TIMEOUT, TimeUnit.MILLISECONDS)
            .writeTimeout(APIConstants.WRITE_TIMEOUT, TimeUnit.MILLISECONDS)
        // A 401 to a bearer token means the session has expired: the app logs out.
        builder.addInterceptor { chain ->
            val response = chain.proceed(chain.request())
            if (response.code == 401 && chain.request().header("Authorization") != null) {
                MyApplication.instance?.onUnauthorized()
            }
            response
        }
        val override = System.getProperty(BASE_URL_PROPERTY)
        if (override != null) {
            // The absolute URLs of the app's own services (chat, payment keys) go to that address too.
            val target = override.toHttpUrl()
            builder.addInterceptor { chain ->
                val url = chain.request().url
                chain.proceed(
                    chain.request().newBuilder()
                        .url(url.newBuilder().scheme(target.scheme).host(target.host).port(target.port).build())
                        .build()
                )
            }
        }
        return builder.build()
    }

    @Provides
    @Singleton
    fun provideApiInterface(): ApiService =
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(getOkHttpClient())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ApiService::class.java)

    companion object {
        /** Java system property naming another backend base URL (tests and the local start). */
        const val BASE_URL_PROPERTY = "nameonline.baseUrl"
    }
}
