/*
 * Starts shared services when the process starts and owns one Socket.IO chat connection for the
 * whole app. A screen calls getChatMessage with its ChatListener. That stores the listener and the
 * current user id, then publicSocket either builds the socket and wires its event handlers or just
 * reconnects the existing one. The handlers pass connection state, incoming messages and
 * block/unblock notices to the listener, while sendChatMessage, blockUser and unBlockUser emit
 * JSON payloads only while the socket reports connected. The handlers read the chatListener and
 * userIdStr fields at event time, so whichever caller last ran getChatMessage receives every
 * event.
 */
package com.wellevo

import android.app.Application
import android.content.Context
import android.util.Log
import com.facebook.FacebookSdk
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.wellevo.data.local.AppPreference
import com.wellevo.data.local.PreferenceKeys
import com.wellevo.database.AppDatabase
import com.wellevo.utils.CommonUtils
import io.socket.client.IO
import io.socket.client.Socket
import io.socket.emitter.Emitter
import java.net.URISyntaxException
import java.security.NoSuchAlgorithmException
import javax.net.ssl.SSLContext
import org.json.JSONObject

class MyApplication: Application(){
    /**
     * Id of the logged-in user, read in getChatMessage. It is sent with "register" and compared
     * against incoming senders; it stays empty until getChatMessage runs.
     */
    private var userIdStr: String = ""
    private val LOG_SOCKET = "AppController"
    private var appInstance: MyApplication? = null

    lateinit  var mContext: Context
    /**
     * Reading this before getChatMessage has assigned it throws
     * UninitializedPropertyAccessException. Handlers look it up on each event, so a newly
     * registered listener replaces the old one without re-registering handlers.
     */
    lateinit var chatListener: ChatListener

    /**
     * Stays null until publicSocket runs with a usable URL, then is reused for the process
     * lifetime. socketDisconnect does not clear it.
     */
    var mSocket: Socket? = null

    override fun onCreate() {
        super.onCreate()
        appInstance = this
        // Stores this running Application so that the companion getInstance returns it instead of
        // constructing a new object.
        instance = this
        AppPreference.getInstance(this)
        // Caches the preferences handle that SharedPreferencesTools.clearSharedPreferenceTools
        // needs; without this call that method throws on its !!.
        SharedPreferencesTools.getInstance(this)
        // The SDKs' init providers do not run under every host, so both are started here.
        FirebaseApp.initializeApp(this)
        FacebookSdk.sdkInitialize(this)
        FirebaseCrashlytics.getInstance()

    }

    /**
     * Looked up through AppDatabase.getInstance on every access; the !! throws if that returns
     * null.
     */
    val database: AppDatabase
        get() = AppDatabase.getInstance(this)!!

    override fun onTerminate() {
        super.onTerminate()
        Log.e("testDes........", "onDestroy calling....")

    }

    /**
     * Builds fresh options with forceNew true, whereas publicSocket sets forceNew false on its own
     * options.
     */
    fun getOptions(): IO.Options? {
        val options = IO.Options()
        options.forceNew = true
        options.reconnection = true
        options.secure = true
        return options
    }

    /**
     * Does nothing unless socketURL is non-empty and starts with "http", which also admits
     * "https". Only the first successful call creates the socket and attaches handlers.
     */
    fun publicSocket() {
        try {
            if (BaseUrl.socketURL != "" && BaseUrl.socketURL.startsWith("http")) {
                val mSSLContext = SSLContext.getInstance("TLS")
                mSSLContext.init(null, null, null)
                val options = IO.Options()
                options.forceNew = false
                options.secure = true
                options.reconnection = true
                // IO.socket gives a new socket on each call. Once this app has set one up, it keeps
                // its listeners and is only connected again.
                if (mSocket != null) {
                    mSocket!!.connect()
                    return
                }
                // IO.socket throws URISyntaxException for a malformed URL; the catch below
                // rethrows it instead of only logging it.
                mSocket = IO.socket(BaseUrl.socketURL, options)
                mSocket!!.connect()
                mSocket
                    ?.on(Socket.EVENT_CONNECT, object : Emitter.Listener {
                        override fun call(vararg args: Any) {
                            try {

                                Log.d(LOG_SOCKET, "socket connected")

                               // Runs on every connect event, including automatic reconnects
                               // enabled by reconnection = true, so the user id is re-sent each
                               // time.
                               var displayObj = JSONObject()
                                 displayObj!!.put("userID", userIdStr)
                                 mSocket!!.emit("register", displayObj)

                                // The Socket.IO Java client invokes this from its own event
                                // thread, not the Android main thread.
                                chatListener.isConnected(true)
                            } catch (e: Exception) {
                                Log.d("socket connected Ex: ", e.toString() + "")
                            }
                        }
                    })?.on(Socket.EVENT_DISCONNECT, object : Emitter.Listener {
                        override fun call(vararg args: Any) {

                            try {

                                Log.d(LOG_SOCKET, "socket disconnected")
                                chatListener.isConnected(false)

                            } catch (e: Exception) {

                                Log.d("socket disconnected: ", e.toString() + "")

                            }
                        }
                    })?.on(Socket.EVENT_ERROR, object : Emitter.Listener {
                        override fun call(vararg args: Any) {
                            try {
                                Log.d(LOG_SOCKET, "socket error")
                            } catch (e: Exception) {
                                Log.d("socket error: ", e.toString() + "")
                            }
                        }
                    })?.on(Socket.EVENT_CONNECT_TIMEOUT, object : Emitter.Listener {
                        override fun call(vararg args: Any) {
                            try {
                                Log.d(LOG_SOCKET, "socket connect time out error")
                            } catch (e: Exception) {
                                Log.d("socket connTimeOutErr: ", e.toString() + "")
                            }
                        }
                    })?.on("new_msg_recieve", object : Emitter.Listener {
                        override fun call(vararg args: Any) {
                            try {
                                Log.d(LOG_SOCKET, "socket msg Received:" + args)
                                // Re-parsing args[0].toString() accepts the payload whether it
                                // arrived as a JSONObject or as a JSON string. An empty args array
                                // throws and is caught below.
                                val obj = JSONObject(args[0].toString())


                                // optString yields "" when fromUser is absent. Example: with
                                // userIdStr "42", fromUser "42" is dropped, while "7" or a missing
                                // field is forwarded.
                                val idStr = obj.optString("fromUser")

                                // Messages sent by the current user are not passed on
                                if (userIdStr != idStr){
                                    chatListener.getChatResponse(obj)
                                }
                                Log.d(LOG_SOCKET, "socket msg Received: " + obj)

                            } catch (e: java.lang.Exception) {
                                Log.d(LOG_SOCKET, "Socket msg Received Ex: $e")
                            }
                        }
                    })
                    ?.on("block_user_receive", object : Emitter.Listener {
                        override fun call(vararg args: Any) {
                            val obj = JSONObject(args[0].toString())
                            obj.optString("from_id")
                            chatListener.getUserBlock(obj)

                            Log.d(LOG_SOCKET, "socket msg Received: " + obj)
                        }
                    })
                    ?.on("unblock_user_receive", object : Emitter.Listener {
                        override fun call(vararg args: Any) {
                            val obj = JSONObject(args[0].toString())
                            obj.optString("from_id")
                            chatListener.getUserunBlock(obj)

                            Log.d(LOG_SOCKET, "socket msg Received: " + obj)
                        }
                    })
            }


        } catch (e: URISyntaxException) {
            throw  RuntimeException(e)
        }
        catch (e: NoSuchAlgorithmException) {
            // Comes from SSLContext.getInstance("TLS"); it is only logged, so no socket is created
            // on that call.
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    /**
     * The sender id is read from AppPreference rather than userIdStr. If no socket exists, the !!
     * throws and the catch only logs it, so the message is simply not sent.
     */
    fun sendChatMessage(message: String) {
        try {
            if (mSocket!!.connected()) {
                val jsonObject = JSONObject()

                jsonObject.put("fromUser", AppPreference.getValue(PreferenceKeys.USER_ID))
                jsonObject.put("created_at", CommonUtils.localToGMT())
                jsonObject.put("message", message)
                jsonObject.put("updated_at", CommonUtils.getCurrentDate())

                jsonObject.put("pro_subscription", "Yes")
                // Uses the full name unless it is blank after trimming. For example, "  " falls
                // back to USER_NAME.
                if (AppPreference.getValue(PreferenceKeys.FULL_NAME).toString().trim().length > 0) {
                    jsonObject.put(
                        "name",
                        AppPreference.getValue(PreferenceKeys.FULL_NAME).toString()
                    )
                } else {
                    jsonObject.put(
                        "name",
                        AppPreference.getValue(PreferenceKeys.USER_NAME).toString()
                    )
                }

                jsonObject.put("image_url",AppPreference.getValue(PreferenceKeys.IMAGE_URL))

                mSocket!!.emit("send_message", jsonObject)
                Log.d(LOG_SOCKET, jsonObject.toString())
            }
        } catch (e: Exception) {
            Log.d(LOG_SOCKET, "socket send msg: $e")
        }
    }

    /**
     * Sends the same {from_id, to_id} shape as blockUser; only the event name differs.
     */
    fun unBlockUser(fromId: Int, toId: Int) {
        try {
            if (mSocket!!.connected()) {
                val jsonObject = JSONObject()
                jsonObject.put("from_id", fromId)
                jsonObject.put("to_id", toId)

                mSocket!!.emit("unblock_user", jsonObject)
                Log.d(LOG_SOCKET, jsonObject.toString())
            }
        } catch (e: Exception) {
            Log.d(LOG_SOCKET, "socket send msg: $e")
        }
    }

    fun blockUser(fromId: Int, toId: Int) {
        try {
            if (mSocket!!.connected()) {
                val jsonObject = JSONObject()
                jsonObject.put("from_id", fromId)
                jsonObject.put("to_id", toId)

                mSocket!!.emit("block_user", jsonObject)
                Log.d(LOG_SOCKET, jsonObject.toString())
            }
        } catch (e: Exception) {
            Log.d(LOG_SOCKET, "socket send msg: $e")
        }
    }



    /**
     * Entry point for chat screens: it overwrites context, listener and user id on every call,
     * then connects or reconnects.
     */
    fun getChatMessage(mContext: Context, chatListener: ChatListener) {
        this.mContext = mContext
        this.chatListener = chatListener
        this.userIdStr = AppPreference.getValue(PreferenceKeys.USER_ID).toString()
        publicSocket()
    }

    /**
     * Reports false until a socket has been created.
     */
    val isConnected: Boolean
        get() = if (mSocket != null) {
            mSocket!!.connected()
        } else {
            false
        }


    /**
     * Keeps mSocket and its handlers, so a later publicSocket call reconnects the same socket.
     */
    fun socketDisconnect() {
        if (mSocket != null) {
            mSocket!!.disconnect()
        }
    }


    companion object {
        @JvmField var instance: MyApplication? = null

        /**
         * Returns the object stored by onCreate. If called before that, it makes a new
         * MyApplication that has not gone through onCreate.
         */
        @Synchronized
        fun getInstance(): MyApplication? {
            if (instance == null) {
                instance = MyApplication()
            }
            return instance
        }
    }

    /**
     * Every method has an empty default body, so implementers override only the callbacks they
     * need.
     */
    interface ChatListener {
        fun isConnected(isConnected: Boolean) {}
        fun getChatResponse(jsonObject: JSONObject) {}
        fun getUserBlock(jsonObject: JSONObject) {

        }
        fun getUserunBlock(jsonObject: JSONObject) {

        }
    }
}
