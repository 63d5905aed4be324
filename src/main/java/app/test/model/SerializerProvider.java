/*
 * Returns AnswerPairSerializer.INSTANCE as the serializer for this model.
 */
package app.test.model;

import serialization.KSerializer;

public final class SerializerProvider {
    public final KSerializer serializer() {
        return AnswerPairSerializer.INSTANCE;
    }
}
