/*
 * Contract for pages: processPagesConfig takes the bootstrap response, and pages are read by id or
 * as a whole list, which may be null.
 */
package com.cyleza.igo.data

import com.cyleza.igo.data.model.Page
import com.cyleza.igo.data.remote.dto.BootstrapResponse
import com.cyleza.igo.utils.Result
import kotlinx.coroutines.flow.Flow

interface IPageRepository {

    suspend fun processPagesConfig(response: BootstrapResponse): Result<Unit>

    suspend fun page(pageId: Long): Flow<Page>

    suspend fun pages(): Flow<List<Page>?>
}
