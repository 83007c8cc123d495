/*
 * A staff member with a chair number, 1 when none is given.
 */
package com.lanrevex.app.data.model

data class Staff(
    val id: String = "",
    val name: String = "",
    val chairNumber: Int = 1
)
