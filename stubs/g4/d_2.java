// Stand-in for the shrunk name of kotlin.jvm.functions.Function1 (R8 renamed it in the decompiled code).
package g4;

public interface d_2 extends kotlin.jvm.functions.Function1<Object,Object> {
}
