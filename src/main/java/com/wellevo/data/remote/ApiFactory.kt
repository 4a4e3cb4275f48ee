/*
 * Builds Retrofit instances for the backend at BaseUrl.baseURL. Each one is backed by its own
 * OkHttpClient with BASIC logging, Gson conversion and five-minute connect, read and write
 * timeouts. The three builders differ only in the headers they add: none, an access token plus the
 * app version, or the app version alone. Every call builds new client objects instead of reusing a
 * cached one, so callers that want to share one connection pool must keep the returned instance.
 */
package com.wellevo.data.remote

import com.wellevo.BaseUrl
import com.wellevo.BuildConfig
import com.wellevo.utils.ServerParsingConstants
import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ApiFactory {

    /**
     * Overwritten with the latest instance on each read of clientWithoutHeader; nothing in this
     * object reads it back.
     */
    private var retrofit: Retrofit? = null
    private val retrofitWithHeader: Retrofit? = null

    val clientWithoutHeader: Retrofit
        /**
         * The JvmName is needed because the default getter name would clash on the JVM with the
         * getClientWithoutHeader function below.
         */
        @JvmName("buildClientWithoutHeader") get() {


            val httpLoggingInterceptor = HttpLoggingInterceptor()
            // BASIC logs only the request line and the response status of every request, without
            // headers or bodies.
            httpLoggingInterceptor.level = HttpLoggingInterceptor.Level.BASIC

            val client: OkHttpClient = OkHttpClient.Builder().addInterceptor(httpLoggingInterceptor)
                    .connectTimeout(5, TimeUnit.MINUTES)
                    .readTimeout(5, TimeUnit.MINUTES)
                    .writeTimeout(5, TimeUnit.MINUTES).build()
            // Retrofit requires the base URL to end with a slash, and the relative paths in
            // ApiInterface resolve against it.
            retrofit = Retrofit.Builder()
                    .baseUrl(BaseUrl.baseURL)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
            return retrofit as Retrofit
        }

    /**
     * Each call reads the property, so each call builds a new OkHttpClient and Retrofit.
     */
    fun getClientWithoutHeader(): Retrofit = clientWithoutHeader


    /**
     * Every request sent through the returned Retrofit carries this token plus an app version
     * header, the version code (17).
     */
    fun getClientWithToken(token: String): Retrofit {

        val httpLoggingInterceptor = HttpLoggingInterceptor()
        // At BASIC level headers are not printed, so the redaction below takes effect only if the
        // level is raised to HEADERS or BODY.
        httpLoggingInterceptor.level = HttpLoggingInterceptor.Level.BASIC
        // keep the access token out of the HTTP log
        httpLoggingInterceptor.redactHeader(ServerParsingConstants.ACCESS_TOKEN_KEY)
        // The header interceptor is added before the logging one, so the log covers the request
        // as sent, with the added headers.
        val httpClientWithHeader = OkHttpClient.Builder()
                .addInterceptor(object : Interceptor {
                    @Throws(IOException::class)
                    override fun intercept(chain: Interceptor.Chain): Response {
                        // addHeader appends rather than replaces, so a request that already
                        // carries the same header name is sent with both values.
                        val newRequest = chain.request().newBuilder()
                                .addHeader(
                                        ServerParsingConstants.ACCESS_TOKEN_KEY,
                                        token
                                )
                                .addHeader(ServerParsingConstants.APP_VERSION, BuildConfig.VERSION_CODE.toString())
                                .build()
                        // The token is captured from the argument when the client is built, so
                        // using a changed token needs a new call to getClientWithToken.
                        return chain.proceed(newRequest)
                    }
                })
                .addInterceptor(httpLoggingInterceptor)
                .connectTimeout(5, TimeUnit.MINUTES)
                .readTimeout(5, TimeUnit.MINUTES)
                .writeTimeout(5, TimeUnit.MINUTES)
                .build()
        val retrofitWithHeader = Retrofit.Builder()
                .client(httpClientWithHeader)
                .baseUrl(BaseUrl.baseURL)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
        return retrofitWithHeader
    }


    fun getClientWithDeviceType(): Retrofit {

            val httpLoggingInterceptor = HttpLoggingInterceptor()
            httpLoggingInterceptor.level = HttpLoggingInterceptor.Level.BASIC
            val httpClientWithDeviceType: OkHttpClient = OkHttpClient.Builder()
                    .addInterceptor(object : Interceptor {
                        @Throws(IOException::class)
                        override fun intercept(chain: Interceptor.Chain): Response {
                            // Only the app version header is added here, with no token. The
                            // version code is fixed into BuildConfig when the app is built.
                            val newRequest = chain.request().newBuilder()
                                    .addHeader(ServerParsingConstants.APP_VERSION, BuildConfig.VERSION_CODE.toString())
                                    .build()
                            return chain.proceed(newRequest)
                        }
                    })
                    .addInterceptor(httpLoggingInterceptor)
                    .connectTimeout(5, TimeUnit.MINUTES)
                    .readTimeout(5, TimeUnit.MINUTES)
                    .writeTimeout(5, TimeUnit.MINUTES)
                    .build()
            val retrofitWithHeader = Retrofit.Builder()
                    .client(httpClientWithDeviceType)
                    .baseUrl(BaseUrl.baseURL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
            return retrofitWithHeader
        }

}
