package app.booking.ui;

public final class IntCallbackAction implements g4.a_2 {

    public final g4.d_2 onResult;
    public final int value;

    public IntCallbackAction(g4.d_2 onResult, int value) {
        this.onResult = onResult;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        // The int is boxed on every invoke before onResult receives it.
        onResult.invoke(Integer.valueOf(value));
        return T3.o_2.a;
    }
}
