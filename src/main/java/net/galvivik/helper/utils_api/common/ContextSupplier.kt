package net.galvivik.helper.utils_api.common

import android.content.Context
import org.koin.core.scope.Scope
import java.io.File

/**
 * Used as produceFile, so the Context is looked up only when invoked.
 */
class ContextSupplier(
    private val scope: Scope,
): () -> File {
    override fun invoke(): File
        = androidx.appcompat.a.u(scope.get<Context>())
}
