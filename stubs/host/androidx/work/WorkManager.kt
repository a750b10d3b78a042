/*
 * WorkManager with KEEP skips a name whose work is still pending, but here the policy is ignored
 * and every enqueue runs again. A Retry result is only recorded, never retried.
 */
package androidx.work

import android.content.Context
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/*
 * Stand-in for AndroidX WorkManager (not on Maven Central): the members the app calls. Each
 * enqueued request runs its worker once, right away, on a background thread; periodic requests,
 * constraints and backoff are kept on the request but not scheduled again.
 */

enum class NetworkType { NOT_REQUIRED, CONNECTED, UNMETERED }
enum class BackoffPolicy { EXPONENTIAL, LINEAR }
enum class ExistingWorkPolicy { REPLACE, KEEP, APPEND }
enum class ExistingPeriodicWorkPolicy { REPLACE, KEEP, UPDATE }
enum class OutOfQuotaPolicy { RUN_AS_NON_EXPEDITED_WORK_REQUEST, DROP_WORK_REQUEST }

class Constraints(val requiredNetworkType: NetworkType = NetworkType.NOT_REQUIRED) {
    class Builder {
        private var networkType = NetworkType.NOT_REQUIRED
        fun setRequiredNetworkType(type: NetworkType) = apply { networkType = type }
        fun build() = Constraints(networkType)
    }
}

class WorkerParameters(val tags: Set<String>)

abstract class ListenableWorker(val applicationContext: Context, val params: WorkerParameters) {
    sealed class Result {
        class Success : Result()
        class Retry : Result()
        class Failure : Result()
        companion object {
            @JvmStatic fun success(): Result = Success()
            @JvmStatic fun retry(): Result = Retry()
            @JvmStatic fun failure(): Result = Failure()
        }
    }
}

abstract class Worker(context: Context, params: WorkerParameters) : ListenableWorker(context, params) {
    abstract fun doWork(): Result
}

abstract class CoroutineWorker(context: Context, params: WorkerParameters) : ListenableWorker(context, params) {
    abstract suspend fun doWork(): Result
}

open class WorkRequest(val workerClass: Class<out ListenableWorker>) {
    var constraints = Constraints()
}

class OneTimeWorkRequest(workerClass: Class<out ListenableWorker>) : WorkRequest(workerClass) {
    class Builder(private val workerClass: Class<out ListenableWorker>) : WorkRequestBuilder<Builder, OneTimeWorkRequest>() {
        override fun build() = OneTimeWorkRequest(workerClass).also { it.constraints = constraints }
    }
}
class PeriodicWorkRequest(workerClass: Class<out ListenableWorker>, val intervalMillis: Long) : WorkRequest(workerClass)

abstract class WorkRequestBuilder<B : WorkRequestBuilder<B, R>, R : WorkRequest> {
    protected var constraints = Constraints()
    @Suppress("UNCHECKED_CAST")
    fun setConstraints(constraints: Constraints): B = apply { this.constraints = constraints } as B
    /**
     * The backoff policy and delay are dropped here; WorkManager keeps them on the request and
     * retries with them.
     */
    @Suppress("UNCHECKED_CAST")
    fun setBackoffCriteria(policy: BackoffPolicy, delay: Long, unit: TimeUnit): B = this as B
    /**
     * The policy is ignored here; WorkManager marks the request expedited.
     */
    @Suppress("UNCHECKED_CAST")
    fun setExpedited(policy: OutOfQuotaPolicy): B = this as B
    abstract fun build(): R
}

class OneTimeWorkRequestBuilder2(private val workerClass: Class<out ListenableWorker>) :
    WorkRequestBuilder<OneTimeWorkRequestBuilder2, OneTimeWorkRequest>() {
    override fun build() = OneTimeWorkRequest(workerClass).also { it.constraints = constraints }
}

class PeriodicWorkRequestBuilder2(private val workerClass: Class<out ListenableWorker>, private val intervalMillis: Long) :
    WorkRequestBuilder<PeriodicWorkRequestBuilder2, PeriodicWorkRequest>() {
    override fun build() = PeriodicWorkRequest(workerClass, intervalMillis).also { it.constraints = constraints }
}

inline fun <reified W : ListenableWorker> OneTimeWorkRequestBuilder() = OneTimeWorkRequestBuilder2(W::class.java)

inline fun <reified W : ListenableWorker> PeriodicWorkRequestBuilder(interval: Long, unit: TimeUnit) =
    PeriodicWorkRequestBuilder2(W::class.java, unit.toMillis(interval))

class WorkManager private constructor(private val context: Context) {
    // Returns nothing here; WorkManager returns an Operation that tracks the enqueue.
    fun enqueueUniqueWork(name: String, policy: ExistingWorkPolicy, request: OneTimeWorkRequest) = run(name, request)

    fun enqueueUniquePeriodicWork(name: String, policy: ExistingPeriodicWorkPolicy, request: PeriodicWorkRequest) = run(name, request)

    private fun run(name: String, request: WorkRequest) {
        executor.execute {
            try {
                val worker = request.workerClass
                    .getConstructor(Context::class.java, WorkerParameters::class.java)
                    .newInstance(context.applicationContext, WorkerParameters(setOf(name)))
                val result = when (worker) {
                    is Worker -> worker.doWork()
                    is CoroutineWorker -> kotlinx.coroutines.runBlocking { worker.doWork() }
                    else -> ListenableWorker.Result.failure()
                }
                results[name] = result
            } catch (e: Exception) {
                results[name] = ListenableWorker.Result.failure()
            }
        }
    }

    companion object {
        private val executor = Executors.newSingleThreadExecutor { r -> Thread(r, "WorkManager").apply { isDaemon = true } }
        /** The last result of each unique work, for whoever checks that the worker ran. */
        val results = java.util.concurrent.ConcurrentHashMap<String, ListenableWorker.Result>()
        @JvmStatic fun getInstance(context: Context) = WorkManager(context)
    }
}

/** WorkManager's log helper: only `tagWithPrefix` ("WM-" plus at most 20 characters of the tag). */
abstract class Logger {
    companion object {
        @JvmStatic fun tagWithPrefix(tag: String): String = "WM-" + tag.take(20)
    }
}
