// Stand-in for Compose's SpanStyle as an annotation item; its saver keeps it whole.
package unnamed;

public final class SpanStyleValue {

}
