/*
 * Declares a singleton object with no members in its body.
 */
package app.logging

object LogConstants
