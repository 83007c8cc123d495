/*
 * The account's profile; every field is nullable and defaults to null.
 */
package com.lanrevex.app.data.model

data class User(
    val id: String? = null,
    val name: String? = null,
    val phone: String? = null,
    val email: String? = null,
    val genderPreference: String? = null,
    val shopId: String? = null
)
