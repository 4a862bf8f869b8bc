/*
 * Gives repositories two steps. request moves a suspending service call onto the IO dispatcher and
 * returns its wrapped answer. executeResponse or executeCntResponse then picks the success or
 * error block by the answer's code. Both blocks run in a child coroutineScope, so a failure inside
 * them cancels that scope and reaches the caller.
 */
package com.zenreren.znbkk.base.networkRequest.vbNet

import com.zenreren.znbkk.base.base.CntBaseResponse
import com.zenreren.znbkk.base.base.ZnbkBaseResponse
import kotlin.OverloadResolutionByLambdaReturnType
import kotlin.experimental.ExperimentalTypeInference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

/**
 * Base of the repositories: request runs a service call on the IO dispatcher; executeResponse
 * runs success when the answer's code is 1 and error otherwise.
 */
@OptIn(ExperimentalTypeInference::class)
open class BaseRepository {

    /**
     * The two request overloads differ only in the lambda's return type. This annotation lets the
     * compiler choose between them by that type, and the JvmName values keep their JVM signatures
     * apart.
     */
    @OverloadResolutionByLambdaReturnType
    @JvmName("requestZnbk")
    suspend fun <T> request(call: suspend () -> ZnbkBaseResponse<T>): ZnbkBaseResponse<T> {
        return withContext(Dispatchers.IO) { call() }
    }

    @OverloadResolutionByLambdaReturnType
    @JvmName("requestCnt")
    suspend fun <T> request(call: suspend () -> CntBaseResponse<T>): CntBaseResponse<T> {
        return withContext(Dispatchers.IO) { call() }
    }

    suspend fun <T> executeResponse(
        response: ZnbkBaseResponse<T>,
        success: suspend CoroutineScope.() -> Unit,
        error: suspend CoroutineScope.() -> Unit
    ) {
        coroutineScope {
            if (response.code == 1) success() else error()
        }
    }

    suspend fun <T> executeCntResponse(
        response: CntBaseResponse<T>,
        success: suspend CoroutineScope.() -> Unit,
        error: suspend CoroutineScope.() -> Unit
    ) {
        coroutineScope {
            if (response.Code == 1) success() else error()
        }
    }
}
