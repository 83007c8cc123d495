// Stand-in for the shrunk member ComponentContainer.get(Qualified), called g in app.inject.
package app.inject

import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.Qualified

fun <T> ComponentContainer.g(qualified: Qualified<T>): T = get(qualified)
