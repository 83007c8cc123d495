/*
 * Carries the state of a suspended WalletViewModel.confirmPayment call on behalf of owner.
 */
package app.booking.ui;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ViewModelContinuation extends ContinuationImpl {

    public WalletViewModel savedViewModel;
    public String request;
    public PendingRechargeOrder walletRequest;
    public boolean savedFlag;
    public Object result;
    public int label;
    public final WalletViewModel owner;

    public ViewModelContinuation(WalletViewModel owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit keeps the lower bits, so label 1 becomes -2147483647.
        // confirmPayment is then re-entered with null, null, false and this continuation.
        this.label |= Integer.MIN_VALUE;
        return WalletViewModel.confirmPayment(owner, null, null, false, this);
    }
}
