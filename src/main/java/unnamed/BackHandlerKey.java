/*
 * Value key pairing an owner with a long compositeKey; equality and hashing both use exactly these
 * two fields.
 */
package unnamed;

public final class BackHandlerKey extends InfoBase {
    public Object owner;
    public long compositeKey;

    @Override
    public final boolean equals(Object other) {
        if (other != this) {
            if (other instanceof BackHandlerKey) {
                BackHandlerKey o = (BackHandlerKey) other;
                return owner.equals(o.owner)
                        && compositeKey == o.compositeKey;
            }
            return false;
        }
        return true;
    }

    /**
     * Combines as owner hash times 31 plus Long.hashCode(compositeKey), so owner hash 2 and key 5
     * give 67. A null owner throws here and in equals.
     */
    @Override
    public final int hashCode() {
        int ownerHash = owner.hashCode() * 31;
        return Long.hashCode(compositeKey) + ownerHash;
    }

    @Override
    public final String toString() {
        return "BackHandlerInfo(owner=" + owner
                + ", compositeKey=" + compositeKey + ")";
    }
}
