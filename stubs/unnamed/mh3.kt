// Stand-in for kotlinx.coroutines' Job under its shrunk name: A is cancelAndJoin.
package unnamed

import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin

class mh3(@JvmField val job: Job) {
    suspend fun A() = job.cancelAndJoin()
}
