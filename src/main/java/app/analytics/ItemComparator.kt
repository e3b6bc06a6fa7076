/*
 * Sorts brand models by comparing their brand names with compareValues.
 */
package app.analytics

import app.model.BrandModel

class ItemComparator<T> : Comparator<BrandModel> {
    override fun compare(o1: BrandModel, o2: BrandModel): Int {
        return compareValues(o1.brandName,o2.brandName)
    }
}
