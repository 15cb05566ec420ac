/*
 * Returns the fragment's binding on each call, typed only as Any.
 */
package com.example.savefromNew.player

internal class ControllerProvider(
    private val controller: MediaPlayerFragment
) : () -> Any? {

    override fun invoke(): Any? = controller.binding
}
