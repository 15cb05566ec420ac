package com.example.savefromNew.player.playlist

class PresenterProvider(val fragment: PlayListFragment):(() -> Any) {
    /**
     * Hands the fragment to androidx.appcompat.a.b and returns the result untyped.
     */
    override fun invoke(): Any = androidx.appcompat.a.b(fragment)
}
