/*
 * Creates a coroutine from a suspending lambda with a receiver, without running it or passing it
 * through a dispatcher, and reports its outcome to the given completion. Lambdas that already
 * extend BaseContinuationImpl build their own coroutine through create. Any other function object
 * is wrapped in a small state machine: the first resume runs the block, and a later resume passes
 * the block's result on. intercepted() gives back a dispatcher-wrapped continuation for
 * ContinuationImpl instances. The suppressions are needed to reach the internal coroutine classes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.zennenix.sdk.core.support

import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.BaseContinuationImpl
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl
import kotlin.coroutines.jvm.internal.probeCoroutineCreated

/**
 * Creates a coroutine for this suspending function with the given [receiver] that reports
 * its result to [completion], without passing it through a dispatcher.
 */
fun <R, T> (suspend R.() -> T).createCoroutineUnintercepted(
    receiver: R,
    completion: Continuation<T>
): Continuation<Unit> {
    // Notifies the coroutine debug probes before either return path; the value it returns is not
    // used.
    probeCoroutineCreated(completion)
    if (this is BaseContinuationImpl) return create(receiver, completion)
    val block = this
    val context = completion.context
    // RestrictedContinuationImpl only accepts EmptyCoroutineContext, so any other context goes to
    // ContinuationImpl, which keeps that context and can be intercepted.
    return if (context === EmptyCoroutineContext) {
        object : RestrictedContinuationImpl(completion as Continuation<Any?>) {
            private var label = 0

            override fun invokeSuspend(result: Result<Any?>): Any? =
                when (label) {
                    // The first resume runs the block with this object as its continuation, so any
                    // suspension inside the block resumes here with label 1.
                    0 -> {
                        label = 1
                        // If the very first resume carries a failure, it is thrown and the block
                        // never runs.
                        result.throwOnFailure()
                        (block as Function2<R, Continuation<T>, Any?>).invoke(receiver, this)
                    }
                    // The block's final value, or its exception, is forwarded to completion; a
                    // third resume hits the error branch.
                    1 -> {
                        label = 2
                        result.getOrThrow()
                    }
                    else -> error("This coroutine had already completed")
                }
        }
    } else {
        object : ContinuationImpl(completion as Continuation<Any?>, context) {
            private var label = 0

            override fun invokeSuspend(result: Result<Any?>): Any? =
                when (label) {
                    0 -> {
                        label = 1
                        result.throwOnFailure()
                        (block as Function2<R, Continuation<T>, Any?>).invoke(receiver, this)
                    }
                    1 -> {
                        label = 2
                        result.getOrThrow()
                    }
                    else -> error("This coroutine had already completed")
                }
        }
    }
}

/**
 * Returns the intercepted version of this continuation when one is available, otherwise this continuation.
 */
fun <T> Continuation<T>.intercepted(): Continuation<T> =
    ((this as? ContinuationImpl)?.intercepted() ?: this) as Continuation<T>
