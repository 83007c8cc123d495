/*
 * Version info from the server; every field is optional, and forceUpdate defaults to false.
 */
package com.lanrevex.app.data.model

data class AppVersionResponse(
    val version: String? = null,
    val buildNumber: Int? = null,
    val forceUpdate: Boolean? = false,
    val downloadUrl: String? = null,
    val releaseNotes: String? = null,
    val variant: String? = null
)
