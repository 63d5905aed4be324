/*
 * Firebase ObjectEncoder for a detected-faces inference log message. A shared singleton registers
 * the field descriptors for tags 1 to 4 when the class loads. Its encode method first passes the
 * object to ObjectValidator.ComposeUiNodeOps.check.
 */
package app.achievements;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class DetectedFacesEncoder implements ObjectEncoder<Object> {
    /**
     * The class has no instance fields, so this one instance can serve every caller.
     */
    public static final DetectedFacesEncoder INSTANCE = new DetectedFacesEncoder();

    static {
        // Builds the field descriptors for tags 1 to 4 of this message.
        EncoderRegistry.DescriptorHelper.addLastField(4, EncoderRegistry.DescriptorHelper.addField(3, EncoderRegistry.DescriptorHelper.addField(2, EncoderRegistry.DescriptorHelper.addField(1, FieldDescriptor.builder("inferenceCommonLogEvent"), "detectorOptions"), "imageInfo"), "detectedFaces"));
    }

    @Override // com.google.firebase.encoders.ObjectEncoder
    public void encode(Object obj, ObjectEncoderContext objectEncoderContext) {
        ObjectValidator.ComposeUiNodeOps.check(obj);
        throw null;
    }
}
