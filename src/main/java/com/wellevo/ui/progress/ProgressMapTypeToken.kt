/*
 * Captures the generic HashMap<String, Any> type so Gson can deserialize into it.
 */
package com.wellevo.ui.progress

import com.google.gson.reflect.TypeToken

import java.util.HashMap

class ProgressMapTypeToken : TypeToken<HashMap<String, Any>>() {

}
