/*
 * Lists the six sort orders: name, date and size, each ascending and descending.
 */
package com.example.savefromNew.files.dialogs.sort

enum class SortType {
    NAME, DATE, SIZE,
    NAME_DESC, DATE_DESC, SIZE_DESC
}
