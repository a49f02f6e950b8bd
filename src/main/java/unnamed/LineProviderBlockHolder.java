/*
 * Value holder for one single-argument function, whose equality, hash and text form all depend
 * only on that function.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class LineProviderBlockHolder {
    public Function1<Object, Object> lineProvider;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof LineProviderBlockHolder)) return false;
        LineProviderBlockHolder other = (LineProviderBlockHolder) obj;
        if (!Intrinsics.areEqual(lineProvider, other.lineProvider)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Requires lineProvider to be non-null, since hashCode is called on it directly.
        return lineProvider.hashCode();
    }

    @Override
    public final String toString() {
        return "Block(lineProviderBlock=" + lineProvider + ")";
    }
}
