// Stand-in for the shrunk name of kotlin.jvm.functions.Function3, whose invoke R8 renamed to e.
package g4;

public interface g_2 extends kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    Object e(Object a, Object b, Object c);

    @Override
    default Object invoke(Object a, Object b, Object c) {
        return e(a, b, c);
    }
}
