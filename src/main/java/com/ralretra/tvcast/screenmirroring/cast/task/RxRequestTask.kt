/*
 * The caller builds the request. call() sends it synchronously and turns an IOException into null.
 */
package com.ralretra.tvcast.screenmirroring.cast.task

import android.content.Context
import com.jaku.core.JakuRequest
import java.io.IOException
import java.util.concurrent.Callable

/**
 * Sends one Roku ECP request on the calling (io) thread and returns what its parser made of the
 * answer: null for a launch, which has no parser, and for a request that failed.
 */
class RxRequestTask(
    private val context: Context,
    private val request: JakuRequest,
    private val type: RokuRequestTypes
) : Callable<Any?> {

    override fun call(): Any? {
        // The when is an expression over the enum, so adding a type won't compile until it gets a
        // branch.
        return when (type) {
            RokuRequestTypes.launch -> try {
                request.send().responseData
            } catch (e: IOException) {
                null
            }
        }
    }
}
