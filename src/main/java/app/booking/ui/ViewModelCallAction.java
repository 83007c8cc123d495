package app.booking.ui;

import kotlin.jvm.functions.Function0;

/**
 * Runs a fixed pair of WalletViewModel calls, chosen by kind.
 */
public final class ViewModelCallAction implements Function0<Object> {

    public final int kind;
    public final WalletViewModel viewModel;

    public ViewModelCallAction(WalletViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        // Nonzero kind resets state and then clears the selection. Zero hides loading before the
        // reset.
        if (kind != 0) {
            viewModel.resetState();
            viewModel.clearSelection();
        } else {
            viewModel.hideLoading();
            viewModel.resetState();
        }
        return kotlin.Unit.INSTANCE;
    }
}
