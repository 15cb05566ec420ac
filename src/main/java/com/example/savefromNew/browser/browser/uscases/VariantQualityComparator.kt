/*
 * Sorts quality variants by the numeric rank that the use case parses from each quality string, so
 * the largest rank comes first.
 */
package com.example.savefromNew.browser.browser.uscases

import com.example.savefromNew.browser.quality.QualityPresenter

class VariantQualityComparator<T> constructor(
    val useCase: ParseFromSavefromUseCase
) : Comparator<QualityPresenter.Content.Variant> {

    // Higher-ranked qualities come first.
    override fun compare(o1: QualityPresenter.Content.Variant, o2: QualityPresenter.Content.Variant): Int {
        // Passing o2 before o1 reverses the natural order, and equal ranks return 0.
        return compareValues(
            useCase.parseQualityRank(o2.quality),
            useCase.parseQualityRank(o1.quality)
        )
    }
}
