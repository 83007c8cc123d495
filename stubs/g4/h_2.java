// Stand-in for the shrunk name of kotlin.jvm.functions.Function4 (R8 renamed it in the decompiled code).
package g4;

public interface h_2 extends kotlin.jvm.functions.Function4<Object,Object,Object,Object,Object> {
}
