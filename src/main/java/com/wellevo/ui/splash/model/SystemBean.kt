/*
 * Holds one system's id, name and the currency labels parsed for it.
 */
package com.wellevo.ui.splash.model

import java.io.Serializable

data class SystemBean(
    val id: String,
    val name: String,
    val list: ArrayList<String>
) : Serializable
