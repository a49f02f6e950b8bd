// Stand-in for Compose's ParagraphStyle as an annotation item; its saver keeps it whole.
package unnamed;

public final class ParagraphStyleValue {

}
