/*
 * Holds a no-op lambda for callbacks whose Boolean result is ignored.
 */
package com.google.sdk_bmik

internal val BooleanIgnoreAction = { _: Boolean -> }
