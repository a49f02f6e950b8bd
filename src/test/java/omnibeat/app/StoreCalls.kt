package omnibeat.app

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking

/**
 * runBlocking for a test on the main thread, with the main looper turning meanwhile: the
 * activity's collectors read the store on the main thread, and its first read, which every later
 * read and edit waits for, may be partway there; a blocked looper would leave them all waiting.
 */
fun <T> onLooper(block: suspend CoroutineScope.() -> T): T {
    val call = CoroutineScope(Dispatchers.IO).async(block = block)
    if (!ScreenText.until { call.isCompleted }) throw AssertionError("The store call did not end")
    return runBlocking { call.await() }
}
