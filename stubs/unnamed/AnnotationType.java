// Stand-in for the kinds of annotation AnnotatedString's range saver tells apart, in their saved order.
package unnamed;

public enum AnnotationType {
    Paragraph,
    Span,
    VerbatimTts,
    Url,
    Link,
    Clickable,
    String
}
