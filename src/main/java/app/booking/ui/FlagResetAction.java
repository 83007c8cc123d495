/*
 * Runs an action and sets a MutableState flag to false, with order deciding which happens first.
 */
package app.booking.ui;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

public final class FlagResetAction implements Function0<Object> {

    public final int order;

    public final MutableState<Object> flagState;
    public final Function0<Object> action;

    public FlagResetAction(Function0<Object> action, MutableState<Object> flagState, int order) {
        this.order = order;
        this.action = action;
        this.flagState = flagState;
    }

    @Override
    public final Object invoke() {
        // A nonzero order runs action while the flag still holds its earlier value. Order 0 clears
        // the flag first, so action already sees false.
        if (order != 0) {
            action.invoke();
            flagState.setValue(Boolean.FALSE);
        } else {
            flagState.setValue(Boolean.FALSE);
            action.invoke();
        }
        return kotlin.Unit.INSTANCE;
    }
}
