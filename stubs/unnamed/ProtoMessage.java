// Stand-in for a generated protobuf message as the entry list's builders use it: a copy to edit
// and a merge of another message's fields.
package unnamed;

public interface ProtoMessage {
    ProtoMessage copy();

    void mergeFrom(ProtoMessage other);
}
