/*
 * Turns executors that the component container registers under concurrency qualifiers into
 * coroutine dispatchers, and has one path that builds an analytics connector instead. Each
 * instance fixes its branch through the integer given at construction. create() switches on that
 * integer and, for every value except 4, hands off to createComponent(), which looks up the
 * qualified Executor and wraps it. The companion instances hold nothing but their immutable type,
 * so one instance can be shared by any number of registrations.
 */
package app.analytics.components

import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar
import com.google.firebase.annotations.concurrent.Background
import com.google.firebase.annotations.concurrent.Blocking
import com.google.firebase.annotations.concurrent.Lightweight
import com.google.firebase.annotations.concurrent.UiThread
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.components.Qualified
import java.util.concurrent.Executor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher

/**
 * componentType selects what create() builds; the companion holds one shared instance per type, with
 * none for 4.
 */
class ExecutorComponentFactory(@JvmField val componentType : Int) : ComponentFactory<Any> {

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

    /**
     * The return type is Any because branch 4 yields an analytics connector while every other
     * branch yields a CoroutineDispatcher. A type outside 0–8, such as 9 or -1, falls to else and
     * then to createComponent's own else, so it gets the UiThread dispatcher.
     */
    override fun create(container: ComponentContainer): Any {
        return when (componentType) {
            0 -> createComponent(container)
            1 -> createComponent(container)
            2 -> createComponent(container)
            3 -> createComponent(container)
            // This is the only branch that produces no dispatcher. Calling createComponent
            // directly with type 4 would hit its else branch and return the UiThread dispatcher
            // rather than a connector.
            4 -> AnalyticsConnectorRegistrar.createAnalyticsConnector(container)
            5 -> createComponent(container)
            6 -> createComponent(container)
            7 -> createComponent(container)
            else -> createComponent(container)
        }
    }

    /**
     * asCoroutineDispatcher wraps the fetched executor, so coroutines dispatched here run on the
     * container's executor rather than on a new pool.
     */
    fun createComponent(container: ComponentContainer) : CoroutineDispatcher {
        // Types 5–8 repeat the qualifiers of 0–3: 0/5 use Background, 1/6 Lightweight, 2/7 Blocking,
        // and 3, 4 and anything above 7 use UiThread. Each Executor is fetched by a Qualified key of
        // that annotation plus Executor, then made a coroutine dispatcher.
        return when (componentType) {
            0 -> container.get(Qualified(Background::class.java, Executor::class.java)).asCoroutineDispatcher()
            1 -> container.get(Qualified(Lightweight::class.java, Executor::class.java)).asCoroutineDispatcher()
            2 -> container.get(Qualified(Blocking::class.java, Executor::class.java)).asCoroutineDispatcher()
            3 -> container.get(Qualified(UiThread::class.java, Executor::class.java)).asCoroutineDispatcher()
            5 -> container.get(Qualified(Background::class.java, Executor::class.java)).asCoroutineDispatcher()
            6 -> container.get(Qualified(Lightweight::class.java, Executor::class.java)).asCoroutineDispatcher()
            7 -> container.get(Qualified(Blocking::class.java, Executor::class.java)).asCoroutineDispatcher()
            else -> container.get(Qualified(UiThread::class.java, Executor::class.java)).asCoroutineDispatcher()
        }
    }

}
