// Stand-in for the shrunk kotlin.coroutines.jvm.internal.ContinuationImpl.
package Z3;

public abstract class c_2 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public c_2(kotlin.coroutines.Continuation<Object> completion) {
        super(completion);
    }
}
