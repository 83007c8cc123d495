// Stand-in for the shrunk com.google.firebase.components.ComponentFactory: j is create.
package g3

import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory

interface e_2 : ComponentFactory<Any> {
    fun j(container: ComponentContainer): Any

    override fun create(container: ComponentContainer): Any = j(container)
}
