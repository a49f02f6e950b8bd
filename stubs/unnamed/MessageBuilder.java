// Stand-in for a generated protobuf message builder: it edits a private copy of its message.
package unnamed;

public class MessageBuilder {
    public final Object defaultInstance;
    public Object message;
    private boolean shared = true;

    public MessageBuilder(ProtoMessage defaultInstance) {
        this.defaultInstance = defaultInstance;
        this.message = defaultInstance;
    }

    /** Copies the message before its first change, so built messages never change. */
    public void ensureMutable() {
        if (shared) {
            message = ((ProtoMessage) message).copy();
            shared = false;
        }
    }

    public static void merge(Object into, Object from) {
        ((ProtoMessage) into).mergeFrom((ProtoMessage) from);
    }

    public Object build() {
        shared = true;
        return message;
    }
}
