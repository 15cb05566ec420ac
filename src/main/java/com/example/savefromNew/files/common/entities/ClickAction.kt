package com.example.savefromNew.files.common.entities

/**
 * Click kinds of a file row, by the codes ClickActionConverter reads and writes: a tap (SINGLE),
 * a long press (LONG) and the menu icon (MENU).
 */
object ClickAction {
    const val OPEN = 1
    const val SELECT = 2
    const val MORE = 3
}
