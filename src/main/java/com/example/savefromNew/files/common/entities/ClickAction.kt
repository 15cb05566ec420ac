package com.example.savefromNew.files.common.entities

/**
 * Click kinds of a file row, by the codes ClickActionConverter reads and writes: OPEN a tap
 * ("SINGLE"), SELECT a long press ("LONG") and MORE the menu icon ("MENU").
 */
object ClickAction {
    const val OPEN = 1
    const val SELECT = 2
    const val MORE = 3
}
