/*
 * Wraps a list of questions. Equality, hashing and text all come from that list, so two results
 * match only when their lists hold equal elements in the same order.
 */
package app.model;

import java.util.ArrayList;

public final class SearchResult {

	public final ArrayList questions;

	public SearchResult(final ArrayList questions) {
		super();
		this.questions = questions;
	}

	@Override
	public final boolean equals(final Object object) {
		if (this == object) {
			return true;
		}
		if (!(object instanceof SearchResult)) {
			return false;
		}
		return questions.equals(((SearchResult) object).questions);
	}

	@Override
	public final int hashCode() {
		return questions.hashCode();
	}

	@Override
	public final String toString() {
		return "SearchResult(questions=" + questions + ")";
	}
}
