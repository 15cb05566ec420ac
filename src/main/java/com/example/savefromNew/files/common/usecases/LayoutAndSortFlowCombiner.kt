/*
 * Pairs a layout type with a sort type without changing either, so both can travel on as a single
 * value.
 */
package com.example.savefromNew.files.common.usecases

import com.example.savefromNew.files.common.usecases.layouttype.LayoutType
import com.example.savefromNew.files.dialogs.sort.SortType

class LayoutAndSortFlowCombiner {
    suspend fun combine(
        layoutType: LayoutType,
        sortOption: SortType
    ): Pair<LayoutType, SortType> {
        return Pair(layoutType, sortOption)
    }
}
