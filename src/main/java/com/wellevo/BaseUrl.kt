package com.wellevo

/**
 * The server addresses the app talks to: the REST API (ApiFactory) and the chat socket
 * (MyApplication). They come from BuildConfig unless the JVM system property wellevo.baseUrl or
 * wellevo.socketUrl names another server, as runs on a development machine do. Both are read on
 * each access, so a property set before the first request takes effect.
 */
object BaseUrl {
    val baseURL: String
        get() = System.getProperty("wellevo.baseUrl", BuildConfig.BASE_URL)

    val socketURL: String
        get() = System.getProperty("wellevo.socketUrl", BuildConfig.SOCKET_URL)
}
