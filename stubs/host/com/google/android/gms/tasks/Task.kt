package com.google.android.gms.tasks

/*
 * Stand-in for Play services Task (not on Maven Central): a task that has already completed. As in
 * Play services, its listeners run on the main thread.
 */
fun interface OnSuccessListener<T> { fun onSuccess(result: T) }
fun interface OnFailureListener { fun onFailure(e: Exception) }
fun interface OnCompleteListener<T> { fun onComplete(task: Task<T>) }

class Task<T> private constructor(private val result: T?, private val error: Exception?) {
    val isSuccessful: Boolean get() = error == null
    @Suppress("UNCHECKED_CAST")
    fun addOnSuccessListener(listener: OnSuccessListener<T>) = apply { if (error == null) main { listener.onSuccess(result as T) } }
    fun addOnFailureListener(listener: OnFailureListener) = apply { error?.let { main { listener.onFailure(it) } } }
    fun addOnCompleteListener(listener: OnCompleteListener<T>) = apply { main { listener.onComplete(this) } }

    private fun main(block: () -> Unit) { android.os.Handler(android.os.Looper.getMainLooper()).post(block) }

    companion object {
        fun <T> succeeded(result: T) = Task(result, null)
        fun <T> failed(e: Exception) = Task<T>(null, e)
    }
}
