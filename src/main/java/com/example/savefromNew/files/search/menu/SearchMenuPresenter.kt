/*
 * Holds the item path read from the arguments, or an empty string if the key is absent.
 */
package com.example.savefromNew.files.search.menu

import android.os.Bundle
import moxy.MvpPresenter

class SearchMenuPresenter(arguments: Bundle) : MvpPresenter<SearchMenuView>() {

    val path = arguments.getString("argument_item_path").orEmpty()
}
