// Stand-in for protobuf-lite's Internal.ProtobufList: a message's repeated field, which gives a
// mutable copy of itself.
package unnamed;

import java.util.List;

public interface MutableList extends List {
    MutableList mutableCopyWithCapacity(int capacity);
}
