/*
 * Firebase ObjectEncoder for an inference-options log message, laid out like the detected-faces
 * encoder but with three tags. A static block registers descriptors for tags 1 to 3 at class load,
 * and encode first calls ObjectValidator.ComposeUiNodeOps.check on its input.
 */
package app.achievements;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class InferenceOptionsEncoder implements ObjectEncoder<Object> {
    /**
     * A stateless singleton that all callers share.
     */
    public static final InferenceOptionsEncoder INSTANCE = new InferenceOptionsEncoder();

    static {
        // Builds the field descriptors for tags 1 to 3 of this message.
        EncoderRegistry.DescriptorHelper.addLastField(3, EncoderRegistry.DescriptorHelper.addField(2, EncoderRegistry.DescriptorHelper.addField(1, FieldDescriptor.builder("inferenceCommonLogEvent"), "options"), "imageInfo"));
    }

    @Override // com.google.firebase.encoders.ObjectEncoder
    public void encode(Object obj, ObjectEncoderContext objectEncoderContext) {
        ObjectValidator.ComposeUiNodeOps.check(obj);
        throw null;
    }
}
