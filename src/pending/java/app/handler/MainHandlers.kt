package app.handler

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

object MainHandlers {
    /**
     * Built once when the object loads; any failure here leaves it null instead of throwing.
     */
    private val mainHandlerContext = runCatching { HandlerContext(createMainHandler(Looper.getMainLooper())) }.getOrNull()

    @Volatile
    private var choreographer: Choreographer? = null

    fun createMainHandler(looper: Looper): Handler {
        if (Build.VERSION.SDK_INT >= 28) {
            // API 28+ exposes Handler.createAsync, reached through reflection.
            val method = Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
            // createAsync is static, so invoke gets a null receiver.
            return method.invoke(null, looper) as Handler
        }

        // Older APIs: the hidden (Looper, Callback, async) constructor, or a plain Handler when it is missing.
        return try {
            // Only NoSuchMethodException falls back; other reflection failures propagate.
            val constructor = Handler::class.java.getDeclaredConstructor(
                Looper::class.java, Handler.Callback::class.java, Boolean::class.javaPrimitiveType
            )
            // A null callback, and true asks for an asynchronous handler.
            constructor.newInstance(looper, null, true)
        } catch (e: NoSuchMethodException) {
            Handler(looper)
        }
    }

    const val NO_FLAGS = 0
}
