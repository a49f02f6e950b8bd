// Stand-in for a Glance layout proto entry as MultiActionFunction builds it (its import shadows the
// saveable-state StateEntry of package unnamed): an empty message and its builder.
package unnamed.proto

import unnamed.MessageBuilder
import unnamed.ProtoMessage

class StateEntry : ProtoMessage {
    override fun copy(): ProtoMessage = StateEntry()

    override fun mergeFrom(other: ProtoMessage) {}

    companion object {
        @JvmStatic
        fun newBuilder() = MessageBuilder(StateEntry())
    }
}
