package app.flowadapter

import rn.a0_2
import rn.e0_2
import rn.e_2
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

class FlowCallAdapterFactory : e_2.a_2() {
    override fun a(
        returnType: Type,
        annotations: Array<Annotation>,
        retrofit: a0_2
    ): e_2<*, *>? {

        // Returning null lets the next factory handle return types other than tl.e_2.
        if (e0_2.e(returnType) != tl.e_2::class.java) {
             return null;
        }

        // Index 0 is the element type, e.g. Foo for tl.e_2<Foo>.
        return FlowCallAdapter<Any>(e0_2.d(0, returnType as ParameterizedType))
    }
}
