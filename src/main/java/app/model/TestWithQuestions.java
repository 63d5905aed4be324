/*
 * Pairs a LocalTest with a raw list of its questions, with value equality over both parts.
 */
package app.model;

import java.util.ArrayList;

public final class TestWithQuestions {

	public final LocalTest test;
	public final ArrayList questions;

	public TestWithQuestions(LocalTest localTest, ArrayList list) {
		super();
		this.test = localTest;
		this.questions = list;
	}

	public final LocalTest getTest() {
		return this.test;
	}

	public boolean equals(Object object) {
		if (this == object) {
			return true;
		}
		if (!(object instanceof TestWithQuestions)) {
			return false;
		}
		TestWithQuestions testWithQuestions = (TestWithQuestions) object;
		// test is dereferenced here and in hashCode, so it must be non-null. Questions compare
		// element by element in order.
		if (!this.test.equals(testWithQuestions.test)) {
			return false;
		}
		return questions.equals(testWithQuestions.questions);
	}

	@Override
	public int hashCode() {
		return this.questions.hashCode() + (this.test.hashCode() * 31);
	}

	public String toString() {
		return "TestWithQuestions(test=" + this.test + ", questions=" + this.questions + ')';
	}
}
