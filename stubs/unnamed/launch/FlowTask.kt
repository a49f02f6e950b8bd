// Stand-in for kotlinx.coroutines' launched block as CacheLoader.java builds it (its import shadows
// the Compose collector FlowTask of package unnamed): the block a ScopedTask runs.
package unnamed.launch

import unnamed.CaptureLambda
import unnamed.FlowOrigin

class FlowTask(val origin: FlowOrigin, val block: CaptureLambda)
