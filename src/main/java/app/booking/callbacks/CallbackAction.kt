package app.booking.callbacks

import android.util.Log

/** Completion callbacks that capture nothing; kind 4 logs the outcome of a salon registration (null = success). */
class CallbackAction(private val kind: Int) : (String?) -> Unit {
    override fun invoke(error: String?) {
        Log.i("CallbackAction", "kind $kind: " + (error ?: "done"))
    }
}
