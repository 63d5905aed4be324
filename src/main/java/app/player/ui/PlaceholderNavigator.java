/*
 * QuestionCallbacks stub whose two getters throw NotImplementedError, so any caller that asks for
 * either callback fails instead of receiving null.
 */
package app.player.ui;

import app.question.QuestionCallbacks;

public final class PlaceholderNavigator implements QuestionCallbacks {

    @Override
    public Nb.c_2 unaryCallback() {
        throw new kotlin.NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override
    public Nb.e_2 binaryCallback() {
        throw new kotlin.NotImplementedError("An operation is not implemented: Not yet implemented");
    }
}
