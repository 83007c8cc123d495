// Stand-in for the shrunk com.google.gson.internal.Excluder: c is Excluder.DEFAULT.
package w3

import com.google.gson.internal.Excluder

object f_2 {
    val c: Excluder = Excluder.DEFAULT
}
