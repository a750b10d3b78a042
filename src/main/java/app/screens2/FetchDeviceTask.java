/*
 * Coroutine body that calls createPayment on the held PaymentClient and returns its PaymentResult,
 * or null if the call throws. invoke first builds a fresh copy through create, bound to the given
 * continuation, then runs that copy's invokeSuspend with Unit. The scope argument is only cast.
 * Both variants follow identical steps.
 */
package app.screens2;

import app.fieldwork.PaymentClient;
import app.fieldwork.PaymentResult;
import kotlinx.coroutines.CoroutineScope;

public final class FetchDeviceTask extends f7.j_2 implements kotlin.jvm.functions.Function2 {
    public final PaymentClient token;
    public final int variant;

    public FetchDeviceTask(PaymentClient token, d7.d_2 continuation, int variant) {
        super(2, continuation);
        this.variant = variant;
        this.token = token;
    }

    /**
     * Variant 0 copies as 0 and any other value becomes 1. The copy receives the same
     * PaymentClient reference.
     */
    @Override
    public final d7.d_2 create(Object p1, d7.d_2 p2) {
        switch (this.variant) {
            case 0:
                return new FetchDeviceTask(this.token, p2, 0);
            default:
                return new FetchDeviceTask(this.token, p2, 1);
        }
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.variant) {
            case 0:
                // A new instance runs on each invoke, so this object's final fields are never
                // changed by a run.
                return ((FetchDeviceTask) this.create((CoroutineScope) p1, (d7.d_2) p2)).invokeSuspend(kotlin.Unit.INSTANCE);
            default:
                return ((FetchDeviceTask) this.create((CoroutineScope) p1, (d7.d_2) p2)).invokeSuspend(kotlin.Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object param1) {
        PaymentResult result = null;
        switch (this.variant) {

            case 0: {
                e7.a_2 suspended = e7.a_2.COROUTINE_SUSPENDED;
                p5.ac.b(param1);

                // Failures are swallowed and reported as a null result.
                try {
                    result = this.token.createPayment();

                } catch (final Exception ignored) {
                }

                // Returned directly, so the body completes without suspending, with either a
                // result or null.
                return result;
            }

            default: {
                e7.a_2 suspended = e7.a_2.COROUTINE_SUSPENDED;
                p5.ac.b(param1);

                // Behaves like variant 0, including returning null when createPayment throws.
                try {
                    result = this.token.createPayment();
                } catch (final Exception ignored) {
                }
                return result;
            }

        }
    }
}
