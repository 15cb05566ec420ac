/*
 * Binds UtilsApi to a Utils singleton that Koin builds only when first requested, with the context
 * it provides.
 */
package net.galvivik.helper.utils

import net.galvivik.helper.utils_api.UtilsApi
import org.koin.dsl.module

val mediaStorageModule = module {

    single<UtilsApi>(createdAtStart = false) {
        Utils(context = get())
    }

}
