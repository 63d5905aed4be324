/*
 * Pairs a difficulty level with a mutable count. Equality, hashing and the text form all use both
 * fields.
 */
package app.test.model;

public final class DifficultyCount {
    public final int difficulty;
    public int count;

    /**
     * The count can change later, while difficulty is fixed.
     */
    public DifficultyCount(final int difficulty, final int count) {
        this.difficulty = difficulty;
        this.count = count;
    }

    public final int getCount() {
        return this.count;
    }

    public final int getDifficulty() {
        return this.difficulty;
    }

    @Override // java.lang.Object
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DifficultyCount)) {
            return false;
        }
        final DifficultyCount difficultyCount = (DifficultyCount) o;
        // Two instances are equal only when both difficulty and count match.
        return this.difficulty == difficultyCount.difficulty && this.count == difficultyCount.count;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        final int difficulty = this.difficulty;
        // For difficulty 2 and count 5, this gives 5 + 2 × 31 = 67. Because count is part of the
        // hash, changing it while the object sits in a hash-based collection leaves it filed under
        // its old hash.
        return this.count + difficulty * 31;
    }

    @Override // java.lang.Object
    public final String toString() {
        // Produces text such as DifficultyCount(difficulty=2, count=5).
        final int difficulty = this.difficulty;
        final int count = this.count;
        final StringBuilder sb = new StringBuilder();
        sb.append("DifficultyCount(difficulty=");
        sb.append(difficulty);
        sb.append(", count=");
        sb.append(count);
        sb.append(")");
        return sb.toString();
    }
}
