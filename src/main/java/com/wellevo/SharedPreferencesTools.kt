/*
 * Stores an ordered list of ProCategoryBean as a single JSON string in the private "UserSettings"
 * preferences file, using Gson in both directions. Reads and writes take a Context each time,
 * while getInstance caches the handle that clearSharedPreferenceTools uses, so getInstance must
 * run first. Clearing wipes the whole file, not just the list.
 */
package com.wellevo

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.wellevo.ui.profeatures.model.ProCategoryBean

object SharedPreferencesTools {
    private val USER_SETTINGS_PREFERENCES_NAME = "UserSettings"
    private val ALL_ITEMS_LIST = "AllItemsList"
    private var sharedPreferences: SharedPreferences? = null

    private val gson: Gson = GsonBuilder().create()

    fun getOrderedItems(context: Context): MutableList<ProCategoryBean> {
        // A missing key gives "", for which Gson returns null; the elvis below turns that into an
        // empty list.
        val json = getUserSettings(context).getString(ALL_ITEMS_LIST, "")
        val type = object : TypeToken<List<ProCategoryBean?>?>() {}.type
        return gson.fromJson<MutableList<ProCategoryBean>>(json, type) ?: ArrayList()


    }

    fun setOrderedItems(context: Context, items: List<ProCategoryBean>?) {
        // A null list serializes to "null", which reads back as null and so as an empty list.
        val json = gson.toJson(items)
        val editor = getUserSettings(context).edit()
        editor.putString(ALL_ITEMS_LIST, json)
        // apply writes to disk asynchronously, but the in-memory value is visible to
        // getOrderedItems straight away.
        editor.apply()
    }

    fun getUserSettings(context: Context): SharedPreferences {
        return context.getSharedPreferences(USER_SETTINGS_PREFERENCES_NAME, Context.MODE_PRIVATE)
    }

    fun getInstance(context: Context) {
        sharedPreferences = getUserSettings(context)
    }

    fun clearSharedPreferenceTools() {
        val editor = sharedPreferences!!.edit()
        editor.clear()
        editor.apply()
    }
}
