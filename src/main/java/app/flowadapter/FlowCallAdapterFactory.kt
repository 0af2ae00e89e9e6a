package app.flowadapter

import kotlinx.coroutines.flow.Flow
import retrofit2.CallAdapter
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

class FlowCallAdapterFactory : CallAdapter.Factory() {
    override fun get(
        returnType: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): CallAdapter<*, *>? {

        // Returning null lets the next factory handle return types other than Flow.
        if (getRawType(returnType) != Flow::class.java) {
             return null;
        }

        // Index 0 is the element type, e.g. Foo for Flow<Foo>.
        return FlowCallAdapter<Any>(getParameterUpperBound(0, returnType as ParameterizedType))
    }
}
