/*
 * Selects the branch RxRequestTask.call takes; launch is the only one.
 */
package com.ralretra.tvcast.screenmirroring.cast.task

/**
 * Kinds of Roku ECP requests run through RxRequestTask.
 */
enum class RokuRequestTypes {
    launch
}
