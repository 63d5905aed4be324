/*
 * Keeps a bounded window of weighted float samples and computes a weighted median over them. One
 * list is re-sorted only when needed: by arrival index before an add, so the oldest sample is at
 * the front for eviction, and by value before a median. sortOrder records which order holds: -1
 * none, 1 index, 0 value. Evicted samples go into a five-slot pool for reuse.
 */
package media.loader;

import sorting.SwitchingComparator;

import androidx.datastore.preferences.protobuf.c0_2;

import java.util.ArrayList;
import java.util.Collections;

public final class PercentileTracker {
    public static final SwitchingComparator INDEX_ORDER = new SwitchingComparator(20);
    public static final SwitchingComparator VALUE_ORDER = new SwitchingComparator(21);

    public int nextSampleIndex;

    public int totalWeight;

    public int recycledCount;

    public final int maxWeight;

    public final WeightedSample[] recycled;

    public final ArrayList samples;

    public int sortOrder;

    public PercentileTracker(int maxWeight) {
        this.maxWeight = maxWeight;
        this.recycled = new WeightedSample[5];
        this.samples = new ArrayList<>();
        this.sortOrder = -1;
    }

    public final void addSample(int weight, float value) {
        int order = this.sortOrder;
        ArrayList samples = this.samples;
        // The sort is skipped when the list is already in arrival order, so repeated adds without
        // a median call stay cheap.
        if (order != 1) {
            Collections.sort(samples, INDEX_ORDER);
            this.sortOrder = 1;
        }
        int count = this.recycledCount;
        WeightedSample[] recycled = this.recycled;
        WeightedSample sample;
        if (count > 0) {
            // Takes the last pooled sample, lowering the pool count first.
            sample = recycled[this.recycledCount = count - 1];
        } else {
            sample = new WeightedSample();
        }
        // Indices rise with each add, which lets the index sort order samples by age.
        sample.index = nextSampleIndex++;
        sample.weight = weight;
        sample.value = value;
        samples.add(sample);
        this.totalWeight += weight;
        // Shrink or drop the oldest samples until the total fits the maximum weight.
        while (true) {
            int total = this.totalWeight;
            int max = this.maxWeight;
            if (total <= max) {
                return;
            }
            int excess = total - max;
            WeightedSample oldest = (WeightedSample) samples.get(0);
            int oldestWeight = oldest.weight;
            // The oldest sample is dropped whole when its weight fits within the excess. Otherwise
            // it is trimmed by exactly the excess, which brings the total to the maximum. Example:
            // max 10 and total 12 with an oldest weight of 5 gives an excess of 2, so the oldest
            // becomes 3 and the total 10.
            if (oldestWeight <= excess) {
                this.totalWeight -= oldestWeight;
                samples.remove(0);
                int pooled = this.recycledCount;
                // The pool holds at most five samples; further evicted samples are not kept.
                if (pooled < 5) {
                    this.recycledCount = pooled + 1;
                    recycled[pooled] = oldest;
                }
                continue;
            }
            oldest.weight = oldestWeight - excess;
            this.totalWeight -= excess;
        }
    }

    public final float median() {
        int order = this.sortOrder;
        ArrayList samples = this.samples;
        int i = 0;
        if (order != 0) {
            Collections.sort(samples, VALUE_ORDER);
            this.sortOrder = 0;
        }
        // Example: values 1, 2 and 9 with weights 1, 1 and 2 give a half of 2. The running sum
        // reaches 2 at value 2, so 2 is returned.
        float half = 0.5F * this.totalWeight;
        int weightSum = 0;
        for (; i < samples.size(); i++) {
            WeightedSample sample = (WeightedSample) samples.get(i);
            weightSum += sample.weight;
            if (weightSum >= half) {
                return sample.value;
            }
        }
        // An empty tracker yields NaN.
        return samples.isEmpty() ? Float.NaN : ((WeightedSample) c0_2.F(1, samples)).value;
    }
}
