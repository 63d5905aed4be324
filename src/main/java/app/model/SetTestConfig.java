/*
 * An immutable set of test settings with value equality and hashing over all five numbers.
 */
package app.model;

public final class SetTestConfig {

	public final int time;
	public final int count;
	public final int percentage;
	public final int points;
	public final int errorPoints;

	/**
	 * The parameters come in the order count, points, time, percentage, errorPoints, which differs
	 * from the field declarations. Callers must pass them in that order.
	 */
	public SetTestConfig(final int count, final int points, final int time, final int percentage, final int errorPoints) {
		super();
		this.count = count;
		this.points = points;
		this.time = time;
		this.percentage = percentage;
		this.errorPoints = errorPoints;
	}

	@Override
	public final boolean equals(final Object object) {
		if (this == object) {
			return true;
		}
		if (!(object instanceof SetTestConfig)) {
			return false;
		}
		return count == ((SetTestConfig) object).count && points == ((SetTestConfig) object).points && time == ((SetTestConfig) object).time && percentage == ((SetTestConfig) object).percentage && errorPoints == ((SetTestConfig) object).errorPoints;
	}

	@Override
	public final int hashCode() {
		// The hash folds the fields with factor 31 in the order equals checks them, so equal
		// configs hash alike.
		return ((((((count * 31) + points) * 31) + time) * 31) + percentage) * 31 + errorPoints;
	}

	@Override
	public final String toString() {
		return "SetTestConfig(count=" + count + ", points=" + points + ", time=" + time + ", percentage=" + percentage + ", errorPoints=" + errorPoints + ")";
	}
}
