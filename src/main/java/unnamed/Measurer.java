package unnamed;

/**
 * Produces a MeasureResult from measurables under the given constraints.
 */
public interface Measurer {
	MeasureResult measure(Measurables measurables, Constraints constraints);

	/**
	 * Gives a MeasureResult without taking any measurables or constraints.
	 */
	MeasureResult createDefault();
}
