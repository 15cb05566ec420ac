package com.example.savefromNew.subscription.usecases.geo

import net.galvivik.helper.utils_api.common.set

class GeoCodeSaveLambda(
    private val useCase: GetAndSaveGeoUseCase
) {
    suspend operator fun invoke(geo: String) = with(useCase) {
        datastore.set {
            // Keeps the trimmed part between the last ':' and the last '.'
            val geo3Char = geo.substringAfterLast(":").substringBeforeLast(".").trim()
            it[GetAndSaveGeoUseCase.geoCodeKey] = geo3Char
        }
    }
}
