/*
 * Produces, for one media type, a flow of file items merged with download records. A channelFlow
 * run by SubscribeMediaFileItemsCoroutine acts as a trigger, and each of its emissions switches to
 * a fresh query, either getFilesByConstraintsUseCase or MediaStore. Each query result goes,
 * together with the stored paths for the type's extensions, to NonExistentItemsCleaner. That
 * output is combined with a second, deduplicated path stream, where null becomes an empty list,
 * then paired by ListPairCombiner and expanded by FileItemsFlowMapper. The helpers receive this
 * instance and use its public members.
 */
package com.example.savefromNew.files.common.usecases

import android.content.ContentResolver
import android.os.Build
import android.provider.MediaStore
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import com.example.savefromNew.common.db.Database
import com.example.savefromNew.common.utils.MediaFileUtils
import com.example.savefromNew.files.children.allfiles.usecases.GetFilesByConstraintsUseCase
import com.example.savefromNew.files.common.entities.FileItem
import com.example.savefromNew.files.common.entities.MediaType
import com.example.savefromNew.files.common.usecases.layouttype.LayoutType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import net.galvivik.helper.utils_api.UtilsApi

class SubscribeFileItemsWithDownloadsUseCase(
    private val database: Database,
    val dataStore: DataStore<Preferences>,
    val contentResolver: ContentResolver,
    private val getFilesByConstraintsUseCase: GetFilesByConstraintsUseCase,
    val utilsApi: UtilsApi,
) {
    /**
     * Возвращает FileItem's в зависимости от запущенной версии браузера и
     * историй загрузок.
     */
    val flow =
        { fileType: MediaType ->
            val fileItemsFlow = channelFlow { SubscribeMediaFileItemsCoroutine(this@SubscribeFileItemsWithDownloadsUseCase, fileType).run(this) }
                .flatMapLatest {
                    // flatMapLatest drops the previous query whenever the source emits again. Each
                    // media type maps to a fixed code passed to build.
                    if (isWebScopedStorage) getFilesByConstraintsUseCase.build(
                        when (fileType) {
                            MediaType.VIDEO -> 1
                            MediaType.AUDIO -> 2
                            MediaType.IMAGE -> 3
                        }
                    ) else {
                        val durationColumn = if (fileType == MediaType.IMAGE) "" else "duration"

                        // The builder is written with its full package because inside this class a
                        // plain flow resolves to the flow property above.
                        kotlinx.coroutines.flow.flow {
                            // For IMAGE the projection holds four columns; other types append the
                            // duration column as a fifth. The same column names follow as separate
                            // arguments.
                            MediaFileItemsQuery(
                                this@SubscribeFileItemsWithDownloadsUseCase, fileType, arrayOf(
                                    MediaStore.Files.FileColumns.DATA,
                                    MediaStore.Files.FileColumns.DISPLAY_NAME,
                                    MediaStore.Files.FileColumns.DATE_MODIFIED,
                                    MediaStore.Files.FileColumns.SIZE,
                                    *if (fileType == MediaType.IMAGE) arrayOf() else arrayOf(
                                        durationColumn
                                    )
                                ),
                                MediaStore.Files.FileColumns.DATA,
                                MediaStore.Files.FileColumns.DISPLAY_NAME,
                                MediaStore.Files.FileColumns.DATE_MODIFIED,
                                MediaStore.Files.FileColumns.SIZE,
                                durationColumn
                            )(this)
                        }
                    }
                }
                .flatMapLatest {
                    // Re-subscribes to the stored paths for this type's extensions on every query
                    // result. Nulls are dropped, and flatMapLatest cancels the previous cleaner
                    // when a newer result or path list arrives.
                    database.downloadDao().observeFilePaths(getPathsByFileType(fileType))
                        .filterNotNull()
                        .flatMapLatest { paths -> NonExistentItemsCleaner(it, this@SubscribeFileItemsWithDownloadsUseCase)(paths) }
                }

            val downloadedPathsFlow = database.downloadDao().observeFilePaths(
                getPathsByFileType(fileType)
            ).distinctUntilChanged()

            fileItemsFlow.combine(downloadedPathsFlow) { items, paths -> ListPairCombiner()(items, paths.orEmpty()) }
                .flatMapLatest { FileItemsFlowMapper(this@SubscribeFileItemsWithDownloadsUseCase)(it) }
        }

    /**
     * Calling the use case equals calling flow, and each call builds a new cold chain.
     */
    operator fun invoke(fileType: MediaType) = flow(fileType)

    /**
     * It is only read when flow is invoked, after construction, so declaring it below flow is
     * harmless. It also requires an SDK level above 29.
     */
    val isWebScopedStorage =
        ("web" == "gp" || "web" == "ig") &&
                Build.VERSION.SDK_INT > 29

    /**
     * Maps each media type to its MediaStore external content URI.
     */
    fun getMediaContentUri(fileType: MediaType) = when (fileType) {
        MediaType.VIDEO -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        MediaType.AUDIO -> MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
        MediaType.IMAGE -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
    }

    /**
     * Returns the MediaFileUtils extension list for the type, which both observeFilePaths calls
     * take as their argument.
     */
    fun getPathsByFileType(fileType: MediaType): List<String> =
        when (fileType) {
            MediaType.VIDEO -> MediaFileUtils.videoExtensions
            MediaType.AUDIO -> MediaFileUtils.audioExtensions
            MediaType.IMAGE -> MediaFileUtils.imageExtensions
        }

    /**
     * Nothing is deleted until the flow is collected. Unit is emitted only after deleteByFilePaths
     * returns, so a failing delete reaches the collector as an exception with no emission.
     */
    fun deleteNonexistentDownloads(
        paths: Set<String>,
    ): Flow<Unit> = kotlinx.coroutines.flow.flow {
        database.downloadDao().deleteByFilePaths(paths)
        emit(Unit)
    }

    data class Result(
        val items: List<FileItem>,
        val layoutType: LayoutType,
        val newPaths: Set<String>,
    )
}
