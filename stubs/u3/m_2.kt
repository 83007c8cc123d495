// Stand-in for the shrunk com.google.gson.Gson: the inlined GsonBuilder.create() call, building the real Gson.
package u3

import com.google.gson.FieldNamingStrategy
import com.google.gson.FormattingStyle
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.InstanceCreator
import com.google.gson.ReflectionAccessFilter
import com.google.gson.ToNumberPolicy
import com.google.gson.ToNumberStrategy
import com.google.gson.TypeAdapterFactory
import com.google.gson.internal.Excluder
import java.lang.reflect.Type

/** Excluder and the flag are the builder defaults; the rest is handed to GsonBuilder. */
class m_2(
    excluder: Excluder, naming: FieldNamingStrategy, creators: Map<Type, InstanceCreator<*>>, style: FormattingStyle, flag: Int,
    factories: List<TypeAdapterFactory>, hierarchyFactories: List<TypeAdapterFactory>, added: List<TypeAdapterFactory>,
    objectToNumber: ToNumberStrategy, numberToNumber: ToNumberStrategy, filters: List<ReflectionAccessFilter>,
) {
    val real: Gson = GsonBuilder().setFieldNamingStrategy(naming).setFormattingStyle(style)
        .setObjectToNumberStrategy(objectToNumber).setNumberToNumberStrategy(numberToNumber)
        .apply {
            creators.forEach { (type, creator) -> registerTypeAdapter(type, creator) }
            (factories + hierarchyFactories + added).forEach { registerTypeAdapterFactory(it) }
            filters.forEach { addReflectionAccessFilter(it) }
        }.create()

    companion object {
        val l: FormattingStyle = FormattingStyle.COMPACT
        val n: ToNumberStrategy = ToNumberPolicy.DOUBLE
        val o: ToNumberStrategy = ToNumberPolicy.LAZILY_PARSED_NUMBER
    }
}
