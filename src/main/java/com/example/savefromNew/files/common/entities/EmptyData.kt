/*
 * Holds whether an empty state is visible, plus Int title and description values.
 */
package com.example.savefromNew.files.common.entities

data class EmptyData(val isVisible: Boolean, val title: Int, val description: Int)
