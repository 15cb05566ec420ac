/*
 * Sorts variants by the use case's parseQualityRank of their quality, highest rank first, by
 * passing b before a to compareValues.
 */
package com.example.savefromNew.browser.browser.uscases

import com.example.savefromNew.browser.quality.QualityPresenter

class VariantQualityDescComparator(private val useCase: ParseFromSavefromUseCase) : Comparator<QualityPresenter.Content.Variant> {
    override fun compare(a: QualityPresenter.Content.Variant, b: QualityPresenter.Content.Variant): Int {
        return compareValues(useCase.parseQualityRank(b.quality), useCase.parseQualityRank(a.quality))
    }
}
