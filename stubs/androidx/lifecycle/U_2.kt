// Stand-in for the shrunk androidx.lifecycle.ViewModelKt: j is viewModelScope.
package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope

object U_2 {
    fun j(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope
}
