package app.analytics.components

import androidx.appcompat.widget.n4_2
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar
import java.util.concurrent.Executor
import kotlinx.coroutines.CoroutineDispatcher as c0_2
import app.appevents.tracking.k_2
import ub.e_2
import ub.u_2

/**
 * componentType selects what a() builds; the companion holds one shared instance per type, with
 * none for 4.
 */
class ExecutorComponentFactory(@JvmField val componentType : Int) : e_2<Any> {

    companion object {
        @JvmField
        val FACTORY_0 = ExecutorComponentFactory(0)

        @JvmField
        val FACTORY_1 = ExecutorComponentFactory(1)

        @JvmField
        val FACTORY_2 = ExecutorComponentFactory(2)

        @JvmField
        val FACTORY_3 = ExecutorComponentFactory(3)

        @JvmField
        val FACTORY_5 = ExecutorComponentFactory(5)

        @JvmField
        val FACTORY_6 = ExecutorComponentFactory(6)

        @JvmField
        val FACTORY_7 = ExecutorComponentFactory(7)

        @JvmField
        val FACTORY_8 = ExecutorComponentFactory(8)
    }

    override fun a(container: n4_2): Any {
        return when (componentType) {
            0 -> createComponent(container)
            1 -> createComponent(container)
            2 -> createComponent(container)
            3 -> createComponent(container)
            // Type 4 is the only one not routed to createComponent.
            4 -> AnalyticsConnectorRegistrar.`_lambda$getComponents$0`(container)
            5 -> createComponent(container)
            6 -> createComponent(container)
            7 -> createComponent(container)
            else -> createComponent(container)
        }
    }

    fun createComponent(container: n4_2) : c0_2 {
        // Types 5–8 repeat the qualifiers of 0–3: 0/5 use nb.a_2, 1/6 nb.c_2, 2/7 nb.b_2, and 3, 4
        // and anything above 7 use nb.d_2. Each Executor is fetched by a u_2 key of that class
        // plus Executor, then passed to k_2.l.
        return when (componentType) {
            0 -> k_2.l(container.b<Executor>(u_2(nb.a_2::class.java, Executor::class.java)))
            1 -> k_2.l(container.b<Executor>(u_2(nb.c_2::class.java, Executor::class.java)))
            2 -> k_2.l(container.b<Executor>(u_2(nb.b_2::class.java, Executor::class.java)))
            3 -> k_2.l(container.b<Executor>(u_2(nb.d_2::class.java, Executor::class.java)))
            5 -> k_2.l(container.b<Executor>(u_2(nb.a_2::class.java, Executor::class.java)))
            6 -> k_2.l(container.b<Executor>(u_2(nb.c_2::class.java, Executor::class.java)))
            7 -> k_2.l(container.b<Executor>(u_2(nb.b_2::class.java, Executor::class.java)))
            else -> k_2.l(container.b<Executor>(u_2(nb.d_2::class.java, Executor::class.java)))
        }
    }

}
