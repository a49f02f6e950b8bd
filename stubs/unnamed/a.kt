// Stand-in for kotlinx.coroutines' AbortFlowException under its shrunk name: made for the collector that stops the flow.
package unnamed

fun a(owner: Any): Throwable = FlowAbort.create(owner)
