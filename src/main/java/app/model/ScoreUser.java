/*
 * Pairs a user id with a raw list of rank entries, and two users are equal when both match.
 */
package app.model;

import java.util.ArrayList;
import java.util.List;

public final class ScoreUser {

	public final ArrayList rank;
	public final String id;

	public ScoreUser(final String id, final ArrayList rank) {
		super();
		this.id = id;
		this.rank = rank;
	}

	public final String getId() {
		return id;
	}

	/**
	 * Returns the stored list itself, so changes made through it alter equals and hashCode.
	 */
	public final List getRank() {
		return rank;
	}

	@Override
	public final boolean equals(final Object object) {
		if (this == object) {
			return true;
		}
		if (!(object instanceof ScoreUser)) {
			return false;
		}
		var scoreUser = (ScoreUser) object;
		// id and rank are dereferenced here and in hashCode, so both must be non-null.
		if (!id.equals(scoreUser.id)) {
			return false;
		}
		if (!rank.equals(scoreUser.rank)) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		return rank.hashCode() + (id.hashCode() * 31);
	}

	@Override
	public final String toString() {
		return "ScoreUser(id=" + id + ", rank=" + rank + ")";
	}
}
