/*
 * Returns a value picked by kind on each call: 0 throws an error naming LocalLifecycleOwner, 1
 * returns null, 2 and 4 return Unit, 3 a new false state, 5 the result of b1_2(), and any other
 * kind a newly built service registry.
 */
package app.ui.locals

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.b1_2
import app.screens2.MixedUnaryFunction
import owners.ViewModelStoreOwnerLocal
import registry.ServiceRegistryBuilder
import services.RegisteredService

class LocalProviderFactory(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> error("CompositionLocal LocalLifecycleOwner not present")
        1 -> {
            ViewModelStoreOwnerLocal
            null
        }
        2 -> Unit
        3 -> mutableStateOf(false)
        4 -> Unit
        5 -> b1_2()
        else -> {
            val h = ServiceRegistryBuilder(1)
            val wb1 = MixedUnaryFunction(16)
            h.register(RegisteredService::class, wb1)
            h.build()
        }
    }
}
