/*
 * Binds one int to a one-argument callback. Each invoke boxes value with Integer.valueOf and
 * passes it to onResult, so a click can report a fixed number.
 */
package app.booking.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class IntCallbackAction implements Function0<Object> {

    public final Function1<Object, Object> onResult;
    public final int value;

    public IntCallbackAction(Function1<Object, Object> onResult, int value) {
        this.onResult = onResult;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        onResult.invoke(Integer.valueOf(value));
        return kotlin.Unit.INSTANCE;
    }
}
