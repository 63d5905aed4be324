package app.lesson;

import app.lambdas.ArrayIndexes;
import app.lambdas.CollectionUtils;

import app.model.AnswerHl;

import java.util.Comparator;

/**
 * Orders answers by the position of their text in the given array. Answers with equal texts
 * compare as equal.
 */
public final class IndexOrderComparator implements Comparator {
    public final String[] order;

    public IndexOrderComparator(String[] strArr) {
        this.order = strArr;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        return CollectionUtils.compareValues(ArrayIndexes.indexOf(this.order, ((AnswerHl) obj).answer.text), ArrayIndexes.indexOf(this.order, ((AnswerHl) obj2).answer.text));
    }
}
