package com.google.android.gms.tasks

/*
 * Stand-in for Play Services' Task (not on Maven Central): the members the app calls. The
 * stand-ins finish their work before they return a task, so listeners run at once.
 */
fun interface OnSuccessListener<T> { fun onSuccess(result: T) }

fun interface OnFailureListener { fun onFailure(e: Exception) }

class Task<T> private constructor(private val result: T?, private val error: Exception?) {
    fun addOnSuccessListener(listener: OnSuccessListener<in T>): Task<T> = apply {
        @Suppress("UNCHECKED_CAST")
        if (error == null) listener.onSuccess(result as T)
    }

    fun addOnFailureListener(listener: OnFailureListener): Task<T> = apply { error?.let { listener.onFailure(it) } }

    companion object {
        fun <T> succeeded(result: T): Task<T> = Task(result, null)
        fun <T> failed(error: Exception): Task<T> = Task(null, error)
    }
}
