/*
 * Wraps a list of teacher entries. Equality, hashing and text all come from that list, so two
 * results match only when their lists are element-wise equal in order.
 */
package app.model;

import java.util.ArrayList;

public final class TeacherSearchResult {

	public final ArrayList teacher;

	public TeacherSearchResult(final ArrayList teacher) {
		super();
		this.teacher = teacher;
	}

	@Override
	public final boolean equals(final Object object) {
		if (this == object) {
			return true;
		}
		if (!(object instanceof TeacherSearchResult)) {
			return false;
		}
		return teacher.equals(((TeacherSearchResult) object).teacher);
	}

	@Override
	public final int hashCode() {
		return teacher.hashCode();
	}

	@Override
	public final String toString() {
		return "TeacherSearchResult(teacher=" + teacher + ")";
	}
}
