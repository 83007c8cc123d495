// Stand-in for the shrunk androidx.core.content.ContextCompat.
package Y0

typealias d_2 = androidx.core.content.ContextCompat
