/*
 * Function0 that builds a new RenderState every time it is invoked.
 */
package app.render

object EntryFactory : Function0<Any?> {

    override operator fun invoke(): Any? {
        return RenderState()
    }
}
