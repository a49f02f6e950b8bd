// Stand-in for Compose UI's MeasureResult, the result a Measurer produces; Measurer declares no
// members of it.
package unnamed;

public interface MeasureResult {
}
