// Stand-in for Compose's VerbatimTtsAnnotation: value is the verbatim text.
package unnamed;

public final class VerbatimTtsValue {
    public String value;
}
