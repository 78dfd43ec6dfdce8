/*
 * Supplies a proxy BasePresenter through the host's factory lambda and records every presenter
 * method the host calls. It checks the order of those calls across unbindView and destroy.
 */
package app.mvp;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

/**
 * A host that unbinds its view detaches the cached presenter from it before the bind completes.
 */
public class PresenterHostTest {

    @Test
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void unbindViewDetachesThePresenter() {
        List<String> calls = new ArrayList<>();
        BasePresenter presenter = (BasePresenter) Proxy.newProxyInstance(BasePresenter.class.getClassLoader(),
                new Class<?>[]{BasePresenter.class}, (proxy, method, args) -> {
                    calls.add(method.getName());
                    return null;
                });
        // The lambda hands out the same recording proxy each time it is called.
        PresenterHost host = new PresenterHost("PresenterHostTest", () -> presenter);

        host.unbindView();
        host.destroy();

        // detach has to come before onBindComplete, and onDestroy has to come last, after destroy.
        assertEquals(Arrays.asList("onCreate", "detach", "onBindComplete", "onDestroy"), calls);
    }
}
