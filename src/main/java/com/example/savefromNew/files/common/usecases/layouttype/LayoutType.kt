/*
 * Names the two layouts together with the integers they are stored as.
 */
package com.example.savefromNew.files.common.usecases.layouttype

enum class LayoutType(val value: Int) {

    LINEAR(0),
    GRID(1);

    companion object {
        /**
         * Unknown values, such as 7, give LINEAR.
         */
        fun fromValue(value: Int) = values().firstOrNull { it.value == value } ?: LINEAR
    }
}
