/*
 * Turns image file records into list rows for the images tab of the shared media screen. The
 * constructor's store and use cases reach the base presenter through overridden properties.
 * createListItem builds one row from a FileItem, the current layout type and a new-item flag. Each
 * row carries a formatted date, a readable size, and an action icon whose colors depend on
 * selection mode and checked state. A LINEAR layout yields an ImageLinearViewObject, and any other
 * layout yields an ImageGridViewObject.
 */
package com.example.savefromNew.files.children.images

import android.content.Context
import com.example.savefromNew.R
import com.example.savefromNew.common.analytics.AnalyticsManager
import com.example.savefromNew.files.children.images.adapter.ImageGridViewObject
import com.example.savefromNew.files.children.images.adapter.ImageLinearViewObject
import com.example.savefromNew.files.common.BaseMediaPresenter
import com.example.savefromNew.files.common.FileItemsStore
import com.example.savefromNew.files.common.entities.FileItem
import com.example.savefromNew.files.common.entities.MediaType
import com.example.savefromNew.files.common.entities.SelectMode
import android.text.format.Formatter
import com.example.savefromNew.files.common.usecases.SubscribeConvertUseCase
import com.example.savefromNew.files.common.usecases.SubscribeDownloadsUseCase
import com.example.savefromNew.files.common.usecases.SubscribeFileItemsWithDownloadsUseCase
import com.example.savefromNew.files.common.usecases.SubscribeLayoutAndSortUseCase
import com.example.savefromNew.files.common.usecases.layouttype.LayoutType
import net.galvivik.helper.utils_api.subscription.SubscriptionApi
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ImagesPresenter(
    override val context: Context,
    private val filesRepository: FileItemsStore,
    private val subscribeLayoutAndSortUseCase: SubscribeLayoutAndSortUseCase,
    private val subscriptionApi: SubscriptionApi,
    subscribeConvertUseCase: SubscribeConvertUseCase,
    private val subscribeFileItemsWithDownloadsUseCase: SubscribeFileItemsWithDownloadsUseCase,
    private val subscribeDownloadsUseCase: SubscribeDownloadsUseCase,
    private val analyticsManager: AnalyticsManager
) : BaseMediaPresenter() {

    override val mediaType = MediaType.IMAGE
    override val fileActions: FileItemsStore
        get() = filesRepository
    override val analytics: AnalyticsManager
        get() = analyticsManager
    override val settingsUseCase: SubscribeLayoutAndSortUseCase
        get() = subscribeLayoutAndSortUseCase
    override val fileListUseCase: SubscribeDownloadsUseCase
        get() = subscribeDownloadsUseCase
    override val filesStateUseCase: SubscribeFileItemsWithDownloadsUseCase
        get() = subscribeFileItemsWithDownloadsUseCase

    override val toolbarMenu: Int
        get() = 3

    /**
     * Both row classes this presenter builds count as file items, so rows of either layout are
     * recognised.
     */
    override fun Any.isFileItem(): Boolean =
        this is ImageGridViewObject || this is ImageLinearViewObject

    override fun createListItem(
        fileItem: FileItem,
        layoutType: LayoutType,
        isNew: Boolean
    ): Any {
        // A new formatter is made per call with the default locale; for example, a date of 0 ms
        // renders as 01.01.1970 when the default time zone is UTC.
        val firstSubtitle = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(Date(fileItem.date))
        // Produces a human-readable size string scaled to the largest fitting unit rather than a
        // raw byte count.
        val size = Formatter.formatFileSize(context, fileItem.size)
        // Checked means the path is in the base presenter's selectedFilePaths; this drives both
        // the selection marker and the grid gradient.
        val isChecked = selectedFilePaths.contains(fileItem.path)

        // When selection mode is off, the checked state is ignored and an overflow icon is shown,
        // styled by layout; when it is on, the selected or unselected marker is used.
        val (iconId, iconColorId, iconBackgroundId) =
            if (SelectMode.isDisabled(selectionMode)) {
                if (layoutType == LayoutType.LINEAR) {
                    Triple(
                        R.drawable.ic_overflow,
                        R.color.text_primary,
                        R.color.background_cards
                    )
                } else {
                    Triple(
                        R.drawable.ic_files_overflow_horizontal,
                        R.color.files_grid_text,
                        R.color.background_cards
                    )
                }
            } else {
                // Only a checked row gets the selected background; unchecked rows keep the card
                // background, as in the overflow cases.
                if (isChecked) {
                    Triple(
                        R.drawable.ic_files_item_selected,
                        R.color.primary,
                        R.color.background_selected
                    )
                } else {
                    Triple(
                        R.drawable.ic_files_item_unselected,
                        R.color.files_checkbox_disable,
                        R.color.background_cards
                    )
                }
            }

        // Any layout type other than LINEAR falls through to the grid row, which also carries a
        // bottom gradient color.
        return if (layoutType == LayoutType.LINEAR) {
            ImageLinearViewObject(
                path = fileItem.path,
                title = fileItem.name,
                firstSubtitle = firstSubtitle,
                secondSubtitle = size,
                actionIcon = iconId,
                actionColor = iconColorId,
                backgroundColor = iconBackgroundId,
                isNew = isNew
            )
        } else {
            // The gradient depends only on isChecked and not on selection mode.
            val gradientBackgroundId =
                if (isChecked) R.color.files_grid_description_selected
                else R.color.background_dimmer

            ImageGridViewObject(
                path = fileItem.path,
                title = fileItem.name,
                firstSubtitle = firstSubtitle,
                secondSubtitle = size,
                actionIcon = iconId,
                actionColor = iconColorId,
                backgroundColor = iconBackgroundId,
                bottomBackgroundColor = gradientBackgroundId,
                isNew = isNew
            )
        }
    }
}
