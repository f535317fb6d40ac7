package com.seldenor.qltest

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.exception.ApolloException

/**
 * Receives the answer of a GraphQL call that GraphqlApiConnect sent under keyId, on the main thread.
 */
interface ApiRequestListener {
    fun <D : Operation.Data> onReceiveResult(keyId: Int, response: ApolloResponse<D>)
    fun onReceiveError(keyId: Int, Error: ApolloException)
}
