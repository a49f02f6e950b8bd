// The holder through which compiled Kotlin code calls kotlinx.coroutines' coroutineScope with the
// caller's continuation: Scopes.coroutineScope, in SuspendTaskHostNeighbours.kt.
package unnamed

object Scopes
