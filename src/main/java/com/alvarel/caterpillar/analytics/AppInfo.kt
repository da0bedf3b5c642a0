/*
 * Holds build number, version and package name, which Gson writes under the short keys bn, bv and
 * pn.
 */
package com.alvarel.caterpillar.analytics

import com.google.gson.annotations.SerializedName

data class AppInfo(
    @SerializedName("bn")
    val buildNumber: Int,
    @SerializedName("bv")
    val buildVersion: String,
    @SerializedName("pn")
    val packageName: String,
)
