/*
 * Callback that receives a PackedSize and writes its packed long into a shared state holder
 * through SettingsComposablesKt.setDpValue. The write happens only when the new value differs from
 * the one the holder has now, so repeated identical sizes leave the state untouched. invoke always
 * returns Unit.
 */
package app.license;

import kotlin.jvm.functions.Function1;

import state.MutableStateHolder;

import units.PackedSize;

import kotlin.Unit;

public final class LocaleSelectHandler implements Function1 {

    public final int variant;
    public final MutableStateHolder state;

    public LocaleSelectHandler(MutableStateHolder mutableStateHolder, int i) {
        this.variant = i;
        this.state = mutableStateHolder;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        long j = ((PackedSize) obj).packedValue;
        int i = SettingsComposablesKt.settingsInfoRating;
        MutableStateHolder mutableStateHolder = this.state;
        // The holder's current value is cast to PackedSize, so it must hold one; the raw packed
        // longs are compared.
        if (!PackedSize.isEqual(((PackedSize) mutableStateHolder.getValue()).packedValue, j)) {
            switch (this.variant) {
                case 0:
                    SettingsComposablesKt.setDpValue(mutableStateHolder, j);
                    break;
                default:
                    SettingsComposablesKt.setDpValue(mutableStateHolder, j);
                    break;
            }
        }
        return unit;
    }
}
