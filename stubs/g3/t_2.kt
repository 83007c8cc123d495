// Stand-in for the shrunk com.google.firebase.components.Qualified.
package g3

typealias t_2<T> = com.google.firebase.components.Qualified<T>
