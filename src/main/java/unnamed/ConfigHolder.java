/*
 * At class load, builds one shared SafeRunner with a fresh mutex, and a SessionRegistry whose
 * empty ordered session map points back to that runner.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.LinkedHashMap;

public abstract class ConfigHolder {
    public static final SafeRunner INSTANCE;

    static {
        DefaultInputDataFactory inputDataFactory = new DefaultInputDataFactory((byte) 28);
        SafeRunner runner = new SafeRunner();
        runner.state = inputDataFactory;
        runner.mutex = new MutexImpl();
        SessionRegistry registry = new SessionRegistry();
        registry.runner = runner;
        registry.sessions = new LinkedHashMap();
        VarHandle.storeStoreFence();
        // The runner and registry refer to each other, so the runner's scope is set only after the
        // registry is filled in.
        runner.scope = registry;
        VarHandle.storeStoreFence();
        INSTANCE = runner;
    }
}
