// Stand-in for the shrunk name of kotlin.jvm.functions.Function2 (R8 renamed it in the decompiled code).
package g4;

public interface f_2 extends kotlin.jvm.functions.Function2<Object,Object,Object> {
}
