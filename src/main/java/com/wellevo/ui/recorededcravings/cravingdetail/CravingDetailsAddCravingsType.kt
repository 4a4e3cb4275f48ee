/*
 * Gson type token for the string-keyed map that addCravings rewrites.
 */
package com.wellevo.ui.recorededcravings.cravingdetail

import com.google.gson.reflect.TypeToken

internal class CravingDetailsAddCravingsType : TypeToken<HashMap<String, Any>>()
