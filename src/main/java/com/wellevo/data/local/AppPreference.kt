/*
 * Wraps Android SharedPreferences for key-value app settings, using two separate stores. The
 * scalar add and get methods work on a private file opened by getInstance, which must run before
 * any of them, since each dereferences the held reference with !!. The list methods and the
 * generic put and get methods instead serialize values to JSON with Gson into the default
 * preferences of the passed Activity. Those need no prior setup and are not touched by
 * clearSharedPreference.
 */
package com.wellevo.data.local

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.wellevo.ui.splash.model.SystemBean
import java.util.ArrayList

object AppPreference {

    private var prefName = "quit_vaping"
    /**
     * Null until getInstance runs, and reassigned on every later call to it.
     */
    private var sharedPreferences: SharedPreferences? = null

    /**
     * Only opens the named store and keeps the reference; it returns nothing. Calling it again
     * with any context points the reference at the same named file.
     */
    fun getInstance(context: Context) {
        sharedPreferences = context.getSharedPreferences(prefName, Context.MODE_PRIVATE)

    }


    fun addValue(preferencesKey: PreferenceKeys, value: String) {
        val editor = sharedPreferences!!.edit()
        editor.putString(preferencesKey.toString(), value)
        // apply commits to memory at once and writes to disk in the background, so a read right
        // after this already sees the new value.
        editor.apply()
    }

    fun addBoolean(preferencesKey: PreferenceKeys, value: Boolean) {
        val editor = sharedPreferences!!.edit()
        editor.putBoolean(preferencesKey.toString(), value)
        editor.apply()
    }

    fun addInt(preferencesKey: PreferenceKeys, value: Int) {
        val editor = sharedPreferences!!.edit()
        editor.putInt(preferencesKey.toString(), value)
        editor.apply()
    }

    /**
     * A missing key reads as an empty string here, 0 in getInt and false in getBoolean, so a
     * stored default cannot be told apart from no entry.
     */
    fun getValue(key: PreferenceKeys): String? {
        return sharedPreferences!!.getString(key.toString(), "")
    }

    fun getInt(key: PreferenceKeys): Int {
        return sharedPreferences!!.getInt(key.toString(), 0)

    }

    fun getBoolean(key: PreferenceKeys): Boolean {
        return sharedPreferences!!.getBoolean(key.toString(), false)
    }

    /**
     * Empties only the named store; the JSON entries kept in the default preferences by the
     * methods below remain.
     */
    fun clearSharedPreference() {
        val editor = sharedPreferences!!.edit()
        editor.clear()
        editor.apply()
    }


    fun saveArrayList(list: ArrayList<SystemBean>, activity: Activity?) {
        val prefs: SharedPreferences =
            PreferenceManager.getDefaultSharedPreferences(activity)
        val editor = prefs.edit()
        val gson = Gson()
        val json = gson.toJson(list)
        editor.putString(PreferenceKeys.SYSTEM_LIST.toString(), json)
        editor.apply()
    }

    /**
     * Returns null when no list was saved, because Gson gives null for a null input string. The
     * TypeToken keeps the element type, so entries come back as SystemBean rather than as maps.
     */
    fun getArrayList(activity: Activity?): ArrayList<SystemBean>? {
        val prefs: SharedPreferences =
            PreferenceManager.getDefaultSharedPreferences(activity)
        val gson = Gson()
        val listType = object : TypeToken<ArrayList<SystemBean?>?>() {}.type
        return gson.fromJson(prefs.getString(PreferenceKeys.SYSTEM_LIST.toString(), null), listType)
    }

    fun <T> put(
        value: T,
        key: PreferenceKeys,
        activity: Activity?
    ) {
        val objectJson: String = GsonBuilder().create().toJson(value)
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putString(
            key.toString(),
            objectJson
        ).apply()
    }

    /**
     * Inline and reified so that T::class.java is known at the call site. As a raw class it
     * carries no generic arguments, so asking for a List type yields map elements. With no entry
     * stored, Gson returns null for the null string.
     */
    inline operator fun <reified T> get(
        key: PreferenceKeys,
        activity: Activity?
    ): T {
        val value: String? = PreferenceManager.getDefaultSharedPreferences(activity)
            .getString(key.toString(), null)
        val gson: Gson = GsonBuilder().create()
        return gson.fromJson(value, T::class.java)
    }

}
