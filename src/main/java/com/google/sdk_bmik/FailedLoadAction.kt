/*
 * An action with no arguments that reports a load failure to listener, passing false.
 */
package com.google.sdk_bmik


class FailedLoadAction(val listener: AdLoadListener) : Function0<Unit> {
        override fun invoke() {
            listener.onAdFailedToLoad(false)
        }
    }
