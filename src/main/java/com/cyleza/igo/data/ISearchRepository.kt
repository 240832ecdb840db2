/*
 * Searches by query text; a successful result may carry null sections.
 */
package com.cyleza.igo.data

import com.cyleza.igo.data.model.Section
import com.cyleza.igo.utils.Result

interface ISearchRepository {

    suspend fun search(query: String): Result<List<Section>?>
}
