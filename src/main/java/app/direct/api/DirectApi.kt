package app.direct.api

import dorvalix.direct.model.entity.DirectListEntity
import dorvalix.direct.model.entity.UpdateEntity
import dorvalix.direct.model.entity.net.CheckUpdateRequest
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface DirectApi {

    /**
     * The leading slash resolves against the host root, so any path in the base URL is dropped.
     */
    @GET("/direct/searchEngines/{version}")
    suspend fun getSearchEngines(@Path("version") version: Int)
            : DirectListEntity

    /** Kotlin's Result can't be a suspend return type here (an inline class): callers wrap with runCatching. */
    @POST("/direct/checkUpdate")
    suspend fun checkUpdate(@Body request: CheckUpdateRequest)
            : UpdateEntity
}
