// Stand-in for protobuf-lite's AbstractProtobufList: a list base whose lists start mutable and are
// frozen by clearing the flag.
package unnamed;

import java.util.AbstractList;

public abstract class ListBase extends AbstractList {
    public boolean mutable = true;
}
