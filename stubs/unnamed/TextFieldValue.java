// Stand-in for Compose's TextFieldValue: its annotated string and selection, equal when both are.
package unnamed;

/**
 * Unlike Compose, keeps no composition and never clamps selection to text.
 */
public final class TextFieldValue {
    public final AnnotatedString annotatedString;
    public final long selection;

    public TextFieldValue(AnnotatedString text, long selection) {
        this.annotatedString = text;
        this.selection = selection;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TextFieldValue && ((TextFieldValue) other).annotatedString.equals(annotatedString)
                && ((TextFieldValue) other).selection == selection;
    }

    @Override
    public int hashCode() {
        return annotatedString.hashCode() * 31 + Long.hashCode(selection);
    }
}
