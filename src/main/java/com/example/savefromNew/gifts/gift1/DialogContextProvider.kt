package com.example.savefromNew.gifts.gift1

class DialogContextProvider(
    private val fragment: GiftDiscountDialogFragment
) : Function0<Any> {

    /**
     * Keeps the fragment and does the lookup only when invoked.
     */
    override fun invoke(): Any {
        return androidx.appcompat.a.b(fragment)
    }
}
