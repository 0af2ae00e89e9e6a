package app.registry;

import java.util.concurrent.Callable;

import app.scheduler.i_2;
import app.scheduler.j_2;

/**
 * Registers the four loaders while this class is being initialized, in the order shown.
 */
public final class ServiceRegistry {
    public static final ck.j_2 registry;

    /**
     * Each loader returns an instance held in a nested holder class, so the instance is built on
     * the first call(), once, under the JVM's class-initialization lock.
     */
    public static final class FirstLoader implements Callable {

        @Override
        public Object call() throws Exception {
            return ComponentDHolder.instance;
        }

        public static final class ComponentDHolder {
            public static final i_2 instance = new i_2();
        }
    }

    public static final class FourthLoader implements Callable {
        @Override
        public Object call() throws Exception {
            return ComponentCHolder.instance;
        }

        public static final class ComponentCHolder {
            public static final nk.c_2 instance = new nk.c_2();
        }
    }

    public static final class ThirdLoader implements Callable {
        @Override
        public Object call() throws Exception {
            return ComponentBHolder.instance;
        }

        public static final class ComponentBHolder {
            public static final nk.b_2 instance = new nk.b_2();
        }
    }

    public static final class ProviderLoaderA implements Callable {
        @Override
        public Object call() throws Exception {
            return ComponentAHolder.instance;
        }

        public static final class ComponentAHolder {
            public static final nk.a_2 instance = new nk.a_2();
        }
    }

    static {
        pk.a_2.a(new FirstLoader());
        pk.a_2.a(new ProviderLoaderA());
        // The field keeps what registering ThirdLoader returns; the other registrations' results
        // are discarded.
        registry = pk.a_2.a(new ThirdLoader());
        // reading the field makes sure its class is initialized here
        int classInitValue = j_2.b;
        // Registered only after j_2 has been initialized by the read above.
        pk.a_2.a(new FourthLoader());
    }

}
