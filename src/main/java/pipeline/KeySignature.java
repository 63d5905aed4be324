/*
 * Copies the ids of a track set into a list, in the set's iteration order, so two signatures are
 * equal only when they hold equal ids in the same order.
 */
package pipeline;

import model.Track;

import java.util.ArrayList;
import java.util.LinkedHashSet;

/**
 * Structural equality for a LinkedHashSet of tracks, based on each track's id.
 */
public final class KeySignature {
    public final ArrayList<Object> keys = new ArrayList<>();

    public KeySignature(LinkedHashSet<Track> tracks) {
        for (Track t : tracks) {
            keys.add(t.getInfo().getId());
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof KeySignature) {
            return keys.equals(((KeySignature) o).keys);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Derived only from the key list, so equal signatures always hash equally.
        return 53 * keys.hashCode();
    }
}
