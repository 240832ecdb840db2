package com.cyleza.igo.data

import com.cyleza.igo.data.model.Asset

suspend fun RecordingsRepository.updateAssetsAfterInsert(assetsToUpdate: List<Asset>) {

    assetDao.apply {
        val assets = assetsToUpdate.toTypedArray()
        // The filter below relies on insert returning one result per asset, in array order.
        val insertResult = insert(*assets)
        // Assets whose insert returned -1 were not inserted and get updated instead
        val toUpdate = insertResult
            .withIndex()
            .filter { (_, result) -> result == -1L }
            .map { (index, _) -> assets[index] }
            .toTypedArray()
        // Called even when every insert succeeded, then with an empty array.
        update(*toUpdate)
    }
}
