/*
 * Declares the Retrofit POST that uploads one multipart form, sending bucket, timespan, school and
 * cache flag as query parameters.
 */
package com.zenreren.znbkxx.testreview.netHelperOBS

import com.zenreren.znbkk.base.base.ObsBaseResponse
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

interface UploadService {
    /**
     * Being suspend, it must be called from a coroutine.
     */
    @POST("api/Object/PutObject")
    suspend fun putObject(
        @Query("BucketName") bucketName: String,
        @Query("Timespan") timeSpan: String,
        @Query("SchoolID") schoolId: String,
        @Query("LocalCache") localCache: Boolean,
        @Body postBody: MultipartBody
    ): ObsBaseResponse<String>
}
