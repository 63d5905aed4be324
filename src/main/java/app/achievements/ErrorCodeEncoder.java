/*
 * Singleton Firebase ObjectEncoder for an error-code field: its static initializer builds the
 * "errorCode" field descriptor through EncoderRegistry.Support helpers, and encode checks its
 * first argument before casting the second to the encoder context.
 */
package app.achievements;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class ErrorCodeEncoder implements ObjectEncoder {
    public static final ErrorCodeEncoder INSTANCE = new ErrorCodeEncoder();
    static {
        EncoderRegistry.Support.withFieldTag(2, EncoderRegistry.Support.describeField(1, FieldDescriptor.builder("errorCode"), "options"));
    }

    @Override
    public final void encode(Object ev1, Object obj) {
        compose.ComposeUiNodeOps.check(ev1);
        ObjectEncoderContext context = (ObjectEncoderContext) obj;
        throw null;
    }
}
