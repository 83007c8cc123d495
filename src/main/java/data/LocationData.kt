// The cities the app serves.
package data

object LocationData {
    val locations: List<String> = listOf("Bengaluru", "Mumbai", "Delhi", "Hyderabad", "Chennai", "Pune")
}
