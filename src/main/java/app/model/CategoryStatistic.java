/*
 * An immutable tally of answer outcomes for one category, with value equality. getRatios turns
 * each count into a fraction of total, in a fixed order.
 */
package app.model;

public final class CategoryStatistic {

	public final int total;
	public final int correct;
	public final int incorrect;
	public final int multipleIncorrect;
	public final int multipleCorrect;
	public final int unanswered;
	public final boolean hasTrophy;

	/**
	 * Passes a mask of 0, so every count is kept as given.
	 */
	public CategoryStatistic(final int total, final int correct, final int incorrect, final int multipleIncorrect, final int multipleCorrect, final int unanswered) {
		this(total, correct, incorrect, multipleIncorrect, multipleCorrect, unanswered, 0);
	}

	// each bit set in defaultsMask replaces the matching argument with -1
	public CategoryStatistic(final int total, final int correct, final int incorrect, final int multipleIncorrect, final int multipleCorrect, final int unanswered, final int defaultsMask) {
		super();
		// For example, a mask of 5 (bits 1 and 4) stores -1 for total and for incorrect and keeps
		// the other counts.
		this.total = (defaultsMask & 1) != 0 ? -1 : total;
		this.correct = (defaultsMask & 2) != 0 ? -1 : correct;
		this.incorrect = (defaultsMask & 4) != 0 ? -1 : incorrect;
		this.multipleIncorrect = (defaultsMask & 8) != 0 ? -1 : multipleIncorrect;
		this.multipleCorrect = (defaultsMask & 16) != 0 ? -1 : multipleCorrect;
		this.unanswered = (defaultsMask & 32) != 0 ? -1 : unanswered;
		// Both constructors leave hasTrophy false, so equals and hashCode only ever see false
		// here.
		this.hasTrophy = false;
	}

	/**
	 * Both a zero total and a -1 default give 0 instead of a division, so no NaN or negative share
	 * comes out. For example, 3 with a total of 12 gives 0.25.
	 */
	public final float ratio(int i) {
		return total <= 0 ? 0f : i / (float) total;
	}

	/**
	 * The order is multipleIncorrect, incorrect, correct, multipleCorrect, unanswered, which is
	 * not the field order. Callers that read by index depend on it.
	 */
	public final Float[] getRatios() {
		return new Float[]{Float.valueOf(ratio(multipleIncorrect)), Float.valueOf(ratio(incorrect)), Float.valueOf(ratio(correct)), Float.valueOf(ratio(multipleCorrect)), Float.valueOf(ratio(unanswered))};
	}

	@Override
	public final boolean equals(final Object object) {
		if (this == object) {
			return true;
		}
		if (!(object instanceof CategoryStatistic)) {
			return false;
		}
		var categoryStatistic = (CategoryStatistic) object;
		if (total != categoryStatistic.total) {
			return false;
		}
		if (correct != categoryStatistic.correct) {
			return false;
		}
		if (incorrect != categoryStatistic.incorrect) {
			return false;
		}
		if (multipleIncorrect != categoryStatistic.multipleIncorrect) {
			return false;
		}
		if (multipleCorrect != categoryStatistic.multipleCorrect) {
			return false;
		}
		if (unanswered != categoryStatistic.unanswered) {
			return false;
		}
		if (hasTrophy != categoryStatistic.hasTrophy) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		// The counts are folded with factor 31 in field order, then Boolean.hashCode adds 1231 for
		// true or 1237 for false. Equal objects get equal hashes.
		return Boolean.hashCode(hasTrophy) + (((((((((((total * 31) + correct) * 31) + incorrect) * 31) + multipleIncorrect) * 31) + multipleCorrect) * 31) + unanswered) * 31);
	}

	@Override
	public final String toString() {
		return "CategoryStatistic(total=" + total + ", correct=" + correct + ", incorrect=" + incorrect + ", multipleIncorrect=" + multipleIncorrect + ", multipleCorrect=" + multipleCorrect + ", unanswered=" + unanswered + ", hasTrophy=" + hasTrophy + ")";
	}
}
