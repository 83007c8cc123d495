// Stand-ins for the shrunk firebase concurrency qualifiers: a Background, b Blocking, c Lightweight, d UiThread.
package c3

typealias a_2 = com.google.firebase.annotations.concurrent.Background
typealias b_2 = com.google.firebase.annotations.concurrent.Blocking
typealias c_2 = com.google.firebase.annotations.concurrent.Lightweight
typealias d_2 = com.google.firebase.annotations.concurrent.UiThread
