package unnamed;

/**
 * Produces an em2 from measurables under the given constraints.
 */
public interface Measurer {
	em2 measure(x41 measurables, t41 constraints);

	/**
	 * Gives an em2 without taking any measurables or constraints.
	 */
	em2 createDefault();
}
