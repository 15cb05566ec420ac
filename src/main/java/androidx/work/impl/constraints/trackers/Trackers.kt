/*
 * Holds four untyped slots whose contents depend on which constructor ran, with that constructor's
 * kind kept in field, so each method only works on an instance built by the constructor whose
 * types it casts to. The kind-5 instance is a group cache: downloadListeners is the lock, and
 * namespace maps download ids to weak references of group info. obtainFetchModel builds cache
 * entries, attachDownload and updateDownload refresh them, and purgeStaleEntries drops collected
 * ones. The kind-2 instance maps keys to pooled edge lists that visit orders depth-first.
 * getInstance lazily creates one shared tracker instance.
 */
package androidx.work.impl.constraints.trackers

import android.content.Context
import android.util.SparseArray
import androidx.collection.ArrayMap
import androidx.collection.LongSparseArray
import androidx.collection.SimpleArrayMap
import androidx.constraintlayout.solver.SimplePool
import androidx.constraintlayout.solver.SolverVariable
import androidx.core.util.Pools
import androidx.work.impl.utils.taskexecutor.TaskExecutor
import com.google.firebase.crashlytics.internal.stacktrace.StackTraceTrimmingStrategy
import com.huawei.agconnect.common.network.DownloadProvider
import com.tonyodev.fetch2.Download
import com.tonyodev.fetch2.FetchGroup
import com.tonyodev.fetch2.database.FetchDatabaseManagerWrapper
import com.tonyodev.fetch2.model.FetchGroupInfo
import com.tonyodev.fetch2core.Reason
import java.lang.ref.WeakReference

/**
 * Shared holder whose four slots change meaning with [field]: 0 holds the constraint trackers,
 * 2 a dependency graph, 3 lookup maps, 4 trimmed throwable data, 5 a group info cache,
 * any other value solver pools.
 */
class Trackers {
    /**
     * Set once by the constructor and read by clearAll to pick how the slots are cast.
     */
    @JvmField
    val field: Int
    @JvmField
    var downloadListeners: Any? = null
    @JvmField
    var namespace: Any? = null
    @JvmField
    var fetchDatabaseManager: Any? = null
    @JvmField
    var fetchHandler: Any? = null

    constructor(groupNamespace: String, downloadProvider: DownloadProvider) {
        this.field = 5
        fetchDatabaseManager = groupNamespace
        fetchHandler = downloadProvider
        // A fresh object that every cache method synchronizes on.
        downloadListeners = Any()
        namespace = LinkedHashMap<Int, WeakReference<FetchGroupInfo>>()
    }

    /**
     * Any kind other than 2 or 3 takes the solver-pool branch, yet field still records the value
     * passed in.
     */
    constructor(kind: Int) {
        this.field = kind
        if (kind == 2) {
            downloadListeners = SimplePool(10, 1)
            namespace = SimpleArrayMap<Any?, ArrayList<Any?>?>()
            fetchDatabaseManager = ArrayList<Any?>()
            fetchHandler = HashSet<Any?>()
        } else if (kind == 3) {
            downloadListeners = ArrayMap<Any?, Any?>()
            namespace = SparseArray<Any?>()
            fetchDatabaseManager = LongSparseArray<Any?>()
            fetchHandler = ArrayMap<Any?, Any?>()
        } else {
            downloadListeners = SimplePool(256, 0)
            namespace = SimplePool(256, 0)
            fetchDatabaseManager = SimplePool(256, 0)
            fetchHandler = arrayOfNulls<SolverVariable>(32)
        }
    }

    /**
     * Recursion builds one instance per cause, so a throwable with a single cause yields two
     * linked instances, the last with a null fetchHandler.
     */
    constructor(throwable: Throwable, trimmingStrategy: StackTraceTrimmingStrategy) {
        this.field = 4
        downloadListeners = throwable.localizedMessage
        namespace = throwable.javaClass.name
        fetchDatabaseManager = trimmingStrategy.getTrimmedStackTrace(throwable.stackTrace)
        val cause = throwable.cause
        fetchHandler = if (cause != null) Trackers(cause, trimmingStrategy) else null
    }

    constructor(context: Context, taskExecutor: TaskExecutor) {
        this.field = 0
        // The trackers receive the application context rather than the context passed in.
        val applicationContext = context.applicationContext
        downloadListeners = BatteryChargingTracker(applicationContext, taskExecutor)
        namespace = BatteryNotLowTracker(applicationContext, taskExecutor)
        fetchDatabaseManager = NetworkStateTracker(applicationContext, taskExecutor)
        fetchHandler = StorageNotLowTracker(applicationContext, taskExecutor)
    }

    /**
     * Uses an iterator so entries can be removed while iterating, dropping those whose group info
     * has been garbage collected.
     */
    fun purgeStaleEntries() {
        synchronized(downloadListeners!!) {
            val iterator = (namespace as MutableMap<Any?, Any?>).entries.iterator()
            while (iterator.hasNext()) {
                if ((iterator.next().value as WeakReference<*>).get() == null) {
                    iterator.remove()
                }
            }
        }
    }

    /**
     * Kind 2 empties the graph, and every other kind clears namespace as a map under the lock,
     * which matches the kind-5 cache.
     */
    fun clearAll() {
        when (this.field) {
            2 -> {
                val graph = namespace as SimpleArrayMap<Any?, ArrayList<Any?>?>
                val size = graph.size()
                for (i in 0 until size) {
                    val list = graph.valueAt(i)
                    if (list != null) {
                        // Cleared before release so that a list taken from the pool again starts
                        // empty.
                        list.clear()
                        (downloadListeners as Pools.Pool<ArrayList<Any?>>).release(list)
                    }
                }
                graph.clear()
            }
            else -> synchronized(downloadListeners!!) {
                (namespace as MutableMap<Any?, Any?>).clear()
            }
        }
    }

    /**
     * Depth-first post-order, so dependencies land in result before the key. For a→[b] and b→[c],
     * visit(a) appends c, then b, then a. visited holds only the current path, and keys already in
     * result are skipped, so a shared dependency is added once.
     */
    fun visit(key: Any?, result: ArrayList<Any?>, visited: HashSet<Any?>) {
        if (result.contains(key)) {
            return
        }
        if (visited.contains(key)) {
            throw RuntimeException("This graph contains cyclic dependencies")
        }
        visited.add(key)
        val edges = (namespace as SimpleArrayMap<Any?, ArrayList<Any?>?>).getOrDefault(key, null)
        if (edges != null) {
            val size = edges.size
            for (i in 0 until size) {
                visit(edges[i], result, visited)
            }
        }
        // Leaving the path lets another branch reach this key later without a false cycle report.
        visited.remove(key)
        result.add(key)
    }

    /**
     * A missing entry or a collected referent both lead to new info built from the stored
     * namespace string and the group's downloads. The returned strong reference keeps the cached
     * entry alive while the caller holds it.
     */
    fun obtainFetchModel(downloadId: Int, fetchListener: Reason): FetchGroupInfo {
        synchronized(downloadListeners!!) {
            val cache = namespace as MutableMap<Int, WeakReference<FetchGroupInfo>>
            var groupInfo = cache[downloadId]?.get()
            if (groupInfo == null) {
                groupInfo = FetchGroupInfo(fetchDatabaseManager as String)
                groupInfo.update(
                    ((fetchHandler as DownloadProvider).fetchDatabaseManagerWrapper as FetchDatabaseManagerWrapper)
                        .getByGroup(downloadId),
                    null,
                    fetchListener
                )
                // Stored weakly so the cache alone does not keep the group info alive.
                cache[downloadId] = WeakReference(groupInfo)
            }
            return groupInfo
        }
    }

    /**
     * obtainFetchModel takes the same monitor again, which works because JVM monitors are
     * reentrant. On a cache miss the info is updated twice: once with the whole group and once
     * with the replaced download.
     */
    fun attachDownload(downloadId: Int, download: Download, fetchListener: Reason): FetchGroup {
        synchronized(downloadListeners!!) {
            val groupInfo = obtainFetchModel(downloadId, fetchListener)
            groupInfo.update(
                (fetchHandler as DownloadProvider).getByGroupReplace(downloadId, download),
                download,
                fetchListener
            )
            return groupInfo
        }
    }

    /**
     * Unlike attachDownload, this only refreshes info that is still cached and never creates an
     * entry.
     */
    fun updateDownload(downloadId: Int, download: Download, fetchListener: Reason) {
        synchronized(downloadListeners!!) {
            val reference = (namespace as MutableMap<Int, WeakReference<FetchGroupInfo>>)[downloadId]
            val groupInfo = reference?.get()
            if (groupInfo != null) {
                groupInfo.update(
                    (fetchHandler as DownloadProvider).getByGroupReplace(downloadId, download),
                    download,
                    fetchListener
                )
            }
        }
    }

    companion object {
        @JvmField
        var INSTANCE: Trackers? = null

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context, taskExecutor: TaskExecutor): Trackers {
            if (INSTANCE == null) {
                INSTANCE = Trackers(context, taskExecutor)
            }
            return INSTANCE!!
        }
    }
}
