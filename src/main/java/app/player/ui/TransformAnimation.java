/*
 * Gesture handler that multiplies the scale holder by a zoom factor and adds a rotation delta to
 * the angle holder; unless scale is then exactly 1 and angle 0, it rebuilds the position holder
 * from its old value and the two e1.c_2 arguments.
 */
package app.player.ui;

import L0.f0_2;
import L0.i0_2;

import app.logging.DialogLogger;

public final class TransformAnimation implements Nb.g_2 {
    public final i0_2 scale;
    public final i0_2 angle;
    public final f0_2 position;

    public TransformAnimation(i0_2 scale, i0_2 angle, f0_2 position) {
        this.scale = scale;
        this.angle = angle;
        this.position = position;
    }

    @Override
    public Object b(Object arg1, Object arg2, Object arg3, Object arg4) {
        e1.c_2 position = (e1.c_2) arg1;
        e1.c_2 position2 = (e1.c_2) arg2;
        float scale = ((Float) arg3).floatValue();
        float angle = ((Float) arg4).floatValue();
        int i = QuestionComposables.mailTitleRes;
        i0_2 sliderState = this.scale;
        // scale2 keeps the scale from before this gesture and must be read before f stores the new
        // one; e.g. scale 2 and zoom 1.5 give scale2 2 and scale3 3.
        float scale2 = sliderState.e();
        float scale3 = sliderState.e() * scale;
        sliderState.f(scale3);
        i0_2 sliderState2 = this.angle;
        sliderState2.f(sliderState2.e() + angle);
        if (sliderState.e() != 1.0f || sliderState2.e() != 0.0f) {
            f0_2 mutableStateHolder = this.position;
            long j = ((e1.c_2) mutableStateHolder.getValue()).a;
            long j2 = e1.c_2.i(j, e1.c_2.b(scale2, position.a));
            double d = angle * 3.141592653589793d;
            double d2 = 180;
            // Degrees become radians and the two components of j2 are rotated by them; angle 90
            // gives π/2, turning components (1, 0) into about (0, 1).
            double angle2 = d / d2;
            double d3 = e1.c_2.e(j2);
            float sin = (float) ((Math.cos(angle2) * d3) - (Math.sin(angle2) * e1.c_2.f(j2)));
            double d4 = e1.c_2.e(j2);
            float cos = (float) ((Math.sin(angle2) * d4) + (Math.cos(angle2) * e1.c_2.f(j2)));
            mutableStateHolder.setValue(new e1.c_2(e1.c_2.h(DialogLogger.offsetOf(sin, cos), e1.c_2.i(e1.c_2.b(scale3, position.a), e1.c_2.b(scale2, position2.a)))));
        }
        return zb.z_2.a;
    }
}
