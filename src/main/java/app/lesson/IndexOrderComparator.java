package app.lesson;

import app.lambdas.ArrayIndexes;
import app.lambdas.CollectionUtils;

import app.model.AnswerHl;

import java.util.Comparator;

/**
 * Orders answers by the position of their code in the given array. Answers with equal codes
 * compare as equal.
 */
public final class IndexOrderComparator implements Comparator {
    public final String[] order;

    public IndexOrderComparator(String[] strArr) {
        this.order = strArr;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        return CollectionUtils.compareValues(ArrayIndexes.indexOf(this.order, ((AnswerHl) obj).getAnswer().getCode()), ArrayIndexes.indexOf(this.order, ((AnswerHl) obj2).getAnswer().getCode()));
    }
}
