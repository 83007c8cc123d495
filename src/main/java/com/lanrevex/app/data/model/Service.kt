/*
 * A salon service with its price, duration in minutes, description and image URLs.
 */
package com.lanrevex.app.data.model

data class Service(
    val id: String = "",
    val name: String = "",
    val description: String = "",
    val category: String? = null,
    val price: Double = 0.0,
    val durationMinutes: Int = 0,
    val images: List<String> = emptyList()
)
