package androidx.lifecycle

import android.app.Application

/**
 * Stand-in for lifecycle-viewmodel's Android-only AndroidViewModel (the desktop artifact has none):
 * a ViewModel that holds the Application. Only the members the app calls.
 */
open class AndroidViewModel(private val application: Application) : ViewModel() {
    @Suppress("UNCHECKED_CAST")
    fun <T : Application> getApplication(): T = application as T
}
