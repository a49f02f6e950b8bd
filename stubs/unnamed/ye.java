// Stand-in for an annotated string: k is its text.
package unnamed;

public final class ye {
    public final String k;

    public ye(String text) {
        this.k = text;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ye && ((ye) other).k.equals(k);
    }

    @Override
    public int hashCode() {
        return k.hashCode();
    }
}
