/*
 * Installs RxJava's default single, computation, io and new-thread schedulers through
 * RxJavaPlugins when this class is initialized. Each loader Callable returns the instance held by
 * its nested holder class, so each scheduler is constructed once, on the first call() of its
 * loader. The registry field keeps the scheduler returned for io.
 */
package app.registry;

import java.util.concurrent.Callable;

import app.scheduler.TrampolineScheduler;

import io.reactivex.Scheduler;
import io.reactivex.internal.schedulers.ComputationScheduler;
import io.reactivex.internal.schedulers.IoScheduler;
import io.reactivex.internal.schedulers.NewThreadScheduler;
import io.reactivex.internal.schedulers.SingleScheduler;
import io.reactivex.plugins.RxJavaPlugins;

public final class ServiceRegistry {
    public static final Scheduler registry;

    public static final class FirstLoader implements Callable {

        @Override
        public Object call() throws Exception {
            return ComponentDHolder.instance;
        }

        /**
         * The holder class is initialized, and its SingleScheduler created, only when call() first
         * reads instance.
         */
        public static final class ComponentDHolder {
            public static final SingleScheduler instance = new SingleScheduler();
        }
    }

    public static final class FourthLoader implements Callable {
        @Override
        public Object call() throws Exception {
            return ComponentCHolder.instance;
        }

        public static final class ComponentCHolder {
            public static final NewThreadScheduler instance = new NewThreadScheduler();
        }
    }

    public static final class ThirdLoader implements Callable {
        @Override
        public Object call() throws Exception {
            return ComponentBHolder.instance;
        }

        public static final class ComponentBHolder {
            public static final IoScheduler instance = new IoScheduler();
        }
    }

    public static final class ProviderLoaderA implements Callable {
        @Override
        public Object call() throws Exception {
            return ComponentAHolder.instance;
        }

        public static final class ComponentAHolder {
            public static final ComputationScheduler instance = new ComputationScheduler();
        }
    }

    static {
        RxJavaPlugins.initSingleScheduler(new FirstLoader());
        RxJavaPlugins.initComputationScheduler(new ProviderLoaderA());
        // initIoScheduler returns the scheduler RxJava will use for io. That is the IoScheduler
        // from ThirdLoader unless an init handler is set in RxJavaPlugins.
        registry = RxJavaPlugins.initIoScheduler(new ThirdLoader());
        // reading the field makes sure its class is initialized here
        int classInitValue = TrampolineScheduler.defaultPriority;
        // Registered only after TrampolineScheduler has been initialized by the read above.
        RxJavaPlugins.initNewThreadScheduler(new FourthLoader());
    }

}
