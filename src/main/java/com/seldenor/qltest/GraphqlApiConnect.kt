/*
 * Runs each GraphQL query or mutation on the IO dispatcher and posts the outcome to the listener
 * through a main-looper handler. addToEnqueueGET and addToEnqueue only wrap the operation in a
 * suspend call and pass it to send. Results and failures therefore take one path, and keyId
 * reaches the callback unchanged, so one listener can tell its calls apart.
 */
package com.seldenor.qltest

import android.os.Handler
import android.os.Looper
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.seldenor.AppState
import com.seldenor.common.Constants
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Sends the app's GraphQL operations to the GraphQL host, with the member's access token when there
 * is one, and hands the answer to the listener on the main thread under the caller's keyId.
 */
object GraphqlApiConnect {
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * A new client is built for each call, so the Authorization header carries whatever token
     * AppState holds at that moment; with a null or empty token the request goes out without the
     * header.
     */
    private fun client(): ApolloClient {
        val builder = ApolloClient.Builder().serverUrl(Constants.graphqlUrl())
        val token = AppState.getInstance().getAccessToken()
        if (!token.isNullOrEmpty()) builder.addHttpHeader("Authorization", "Bearer $token")
        return builder.build()
    }

    @JvmStatic
    fun <D : Query.Data> addToEnqueueGET(query: Query<D>, listener: ApiRequestListener, keyId: Int) =
        send(listener, keyId) { client().query(query).execute() }

    @JvmStatic
    fun <D : Mutation.Data> addToEnqueue(mutation: Mutation<D>, listener: ApiRequestListener, keyId: Int) =
        send(listener, keyId) { client().mutation(mutation).execute() }

    /**
     * A caught exception that is not an ApolloException is wrapped in ApolloNetworkException, so
     * onReceiveError always gets an ApolloException. Both callbacks are posted to the main thread
     * rather than run on the IO thread.
     */
    private fun <D : Operation.Data> send(listener: ApiRequestListener, keyId: Int, call: suspend () -> ApolloResponse<D>) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val response = call()
                mainHandler.post { listener.onReceiveResult(keyId, response) }
            } catch (e: ApolloException) {
                mainHandler.post { listener.onReceiveError(keyId, e) }
            } catch (e: Exception) {
                mainHandler.post { listener.onReceiveError(keyId, ApolloNetworkException(e.message, e)) }
            }
        }
    }
}
