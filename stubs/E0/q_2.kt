// Stand-in for the shrunk com.google.firebase.components.ComponentContainer.
package E0

typealias q_2 = com.google.firebase.components.ComponentContainer
