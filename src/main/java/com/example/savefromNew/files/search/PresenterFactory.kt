package com.example.savefromNew.files.search

internal class PresenterFactory(
    private val owner: PresenterOwner
) : () -> Any? {

    /**
     * The result is typed Any? and may be null, so callers must cast it and handle null.
     */
    override fun invoke(): Any? {
        return androidx.appcompat.a.b(owner)
    }
}
