/*
 * Puts variants whose quality has a higher parseQualityRank before those with a lower one, by
 * reversing the arguments given to compareValues.
 */
package com.example.savefromNew.browser.browser.uscases

import com.example.savefromNew.browser.quality.QualityPresenter

class VariantRankDescComparator(private val useCase: ParseFromSavefromUseCase) : Comparator<QualityPresenter.Content.Variant> {
    override fun compare(a: QualityPresenter.Content.Variant, b: QualityPresenter.Content.Variant): Int {
        return compareValues(useCase.parseQualityRank(b.quality), useCase.parseQualityRank(a.quality))
    }
}
