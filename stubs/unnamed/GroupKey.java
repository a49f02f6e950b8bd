// Stand-in for Compose's JoinedKey: a group data key made of two values.
package unnamed;

import java.util.Objects;

public final class GroupKey {
    public final Object first;
    public final Object second;

    public GroupKey(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof GroupKey && Objects.equals(first, ((GroupKey) other).first)
                && Objects.equals(second, ((GroupKey) other).second);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(first) * 31 + Objects.hashCode(second);
    }
}
