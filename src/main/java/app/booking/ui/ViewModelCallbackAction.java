/*
 * Runs a WalletViewModel reset followed by a completion task as one no-argument action.
 */
package app.booking.ui;

import app.booking.UiActionTask;
import kotlin.jvm.functions.Function0;

public final class ViewModelCallbackAction implements Function0<Object> {

    public final int kind;
    public final WalletViewModel viewModel;
    public final UiActionTask onComplete;

    public ViewModelCallbackAction(WalletViewModel viewModel, UiActionTask onComplete, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.onComplete = onComplete;
    }

    @Override
    public final Object invoke() {
        // Whatever kind holds, resetState runs first and onComplete second, so the task always
        // sees the view model already reset.
        if (kind != 0) {
            viewModel.resetState();
            onComplete.invoke();
        } else {
            viewModel.resetState();
            onComplete.invoke();
        }
        return kotlin.Unit.INSTANCE;
    }
}
