package unnamed;

import java.lang.invoke.VarHandle;
import java.util.LinkedHashMap;

/**
 * The runner and the registry refer to each other. Each fence makes the registry's fields visible
 * before it is stored in the runner, and the runner's before INSTANCE.
 */
public abstract class ConfigHolder {
    public static final SafeRunner INSTANCE;

    static {
        RepositoryImpl repositoryImpl = new RepositoryImpl((byte) 28);
        SafeRunner safeRunner1 = new SafeRunner();
        safeRunner1.state = repositoryImpl;
        safeRunner1.mutex = new ScopeImpl();
        DownloadRegistry downloadRegistry = new DownloadRegistry();
        downloadRegistry.runner = safeRunner1;
        downloadRegistry.sessions = new LinkedHashMap();
        VarHandle.storeStoreFence();
        safeRunner1.scope = downloadRegistry;
        VarHandle.storeStoreFence();
        INSTANCE = safeRunner1;
    }
}
