// Stand-in for the builder of the entry list message.
package unnamed;

public final class EntryListOrBuilder extends MessageBuilder {
    public EntryListOrBuilder(EntryList defaultInstance) {
        super(defaultInstance);
    }
}
