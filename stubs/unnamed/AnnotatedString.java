// Stand-in for Compose's AnnotatedString: k is its text.
package unnamed;

public final class AnnotatedString {
    public final String k;

    public AnnotatedString(String text) {
        this.k = text;
    }

    @Override
    public boolean equals(Object other) {
        // Only the text is compared, where Compose also compares the styles and annotations.
        return other instanceof AnnotatedString && ((AnnotatedString) other).k.equals(k);
    }

    @Override
    public int hashCode() {
        return k.hashCode();
    }
}
