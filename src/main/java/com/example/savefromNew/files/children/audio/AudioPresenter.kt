/*
 * Turns audio FileItems into list entries for BaseMediaPresenter and feeds the base class its
 * dependencies through overridden properties: the AUDIO media type, the file store, the download
 * and layout/sort use cases, and analytics. createListItem formats duration and size, then builds
 * either a linear row or a grid cell. Its icon, tint and background come from the selection mode,
 * the item's selected state and the layout. isFileItem lets list code tell those two entry types
 * apart from any other object in the same list.
 */
package com.example.savefromNew.files.children.audio

import android.content.Context
import com.example.savefromNew.R
import com.example.savefromNew.common.analytics.AnalyticsManager
import com.example.savefromNew.files.children.audio.adapter.AudioGridItem
import com.example.savefromNew.files.children.audio.adapter.AudioLinearViewObject
import com.example.savefromNew.files.common.BaseMediaPresenter
import com.example.savefromNew.files.common.FileItemsStore
import com.example.savefromNew.files.common.entities.FileItem
import com.example.savefromNew.files.common.entities.MediaType
import com.example.savefromNew.files.common.entities.isSelectModeDisabled
import android.text.format.DateUtils
import android.text.format.Formatter
import com.example.savefromNew.files.common.usecases.SubscribeConvertUseCase
import com.example.savefromNew.files.common.usecases.SubscribeDownloadsUseCase
import com.example.savefromNew.files.common.usecases.SubscribeFileItemsWithDownloadsUseCase
import com.example.savefromNew.files.common.usecases.SubscribeLayoutAndSortUseCase
import com.example.savefromNew.files.common.usecases.layouttype.LayoutType
import net.galvivik.helper.utils_api.subscription.SubscriptionApi

class AudioPresenter(
    override val context: Context,
    private val filesRepository: FileItemsStore,
    private val subscribeLayoutAndSortUseCase: SubscribeLayoutAndSortUseCase,
    private val subscriptionApi: SubscriptionApi,
    subscribeConvertUseCase: SubscribeConvertUseCase,
    private val subscribeFileItemsWithDownloadsUseCase: SubscribeFileItemsWithDownloadsUseCase,
    private val subscribeDownloadsUseCase: SubscribeDownloadsUseCase,
    private val analyticsManager: AnalyticsManager,
) : BaseMediaPresenter() {

    private val fileType = MediaType.AUDIO

    override val analytics: AnalyticsManager get() = analyticsManager

    override val mediaType: MediaType get() = fileType

    override val fileActions get() = filesRepository

    override val fileListUseCase get() = subscribeDownloadsUseCase

    override val filesStateUseCase get() = subscribeFileItemsWithDownloadsUseCase

    override val settingsUseCase get() = subscribeLayoutAndSortUseCase

    override val toolbarMenu: Int get() = 2

    /**
     * Layout alone chooses the entry class: LINEAR yields AudioLinearViewObject and every other
     * layout yields AudioGridItem. isNew passes through untouched.
     */
    override fun createListItem(item: FileItem, layoutType: LayoutType, isNew: Boolean): Any {
        // Duration is divided by 1000, so it is read as milliseconds, and integer division drops
        // the remainder: 185999 becomes 185 seconds, shown as 03:05.
        val length = DateUtils.formatElapsedTime(item.duration / 1000)
        // Formatting follows the context's locale and units, so 1500000 bytes shows as about 1.5
        // MB.
        val size = Formatter.formatFileSize(context, item.size)

        // Selection is matched by path against selectedFilePaths, so the result depends on the
        // path string and not on the FileItem instance.
        val isSelected = item.path in selectedFilePaths
        // Default icon state, kept only by a linear row when isSelectModeDisabled() holds. The branches
        // below replace it in every other case.
        var iconState = Triple(
            R.drawable.ic_overflow,
            R.color.text_primary,
            R.color.background_cards
        )
        val gridItemOverflowIcon = Triple(
            R.drawable.ic_files_overflow_horizontal,
            R.color.files_grid_text,
            R.color.background_cards
        )
        val unselected = Triple(
            R.drawable.ic_files_item_unselected,
            R.color.files_checkbox_disable,
            R.color.background_cards
        )
        // Each triple holds a drawable id followed by two color ids. Position matters, because the
        // destructuring below unpacks them in this order.
        val selected = Triple(
            R.drawable.ic_files_item_selected,
            R.color.primary,
            R.color.background_selected
        )

        // When isSelectModeDisabled() is false, the checkbox state wins in both layouts. Otherwise grid
        // cells get the horizontal overflow icon and linear rows keep the default.
        if (!selectionMode.isSelectModeDisabled()) {
            // In selection mode both layouts show a checkbox. For example, a selected item gets
            // ic_files_item_selected tinted primary on background_selected.
            iconState = if (isSelected) selected else unselected
        } else if (layoutType != LayoutType.LINEAR) {
            iconState = gridItemOverflowIcon
        }

        // iconColor receives the drawable id despite its name; iconTint and iconBackground receive
        // color ids.
        val (iconColor, iconTint, iconBackground) = iconState

        return if (layoutType == LayoutType.LINEAR) {
            AudioLinearViewObject(
                item.name,
                length,
                size,
                iconColor,
                iconTint,
                iconBackground,
                isNew
            )
        } else {
            // Only grid cells get a selection-dependent color here. Linear rows show selection
            // through the icon triple alone.
            val tintColor = if (isSelected) {
                R.color.files_grid_description_selected
            } else R.color.background_dimmer
            // Arguments are positional. iconBackground lands in AudioGridItem.tintColor, which
            // colors the whole cell, and tintColor lands in background, which colors the bottom
            // info strip.
            AudioGridItem(
                item.name,
                length,
                size,
                iconColor,
                iconTint,
                iconBackground,
                tintColor,
                isNew
            )
        }
    }

    /**
     * Gives true for both entry types createListItem builds and false for any other object.
     */
    override fun Any.isFileItem(): Boolean =
        this is AudioLinearViewObject || this is AudioGridItem

}
