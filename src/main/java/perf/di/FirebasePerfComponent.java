/*
 * Assembles a PerformanceComponent from a PerfModule. The Builder takes the module, and build
 * fails unless it was set. Each build creates a new PerformanceComponentImpl. That object turns
 * the module into one supplier per dependency through the matching factories. The tracker's
 * factory takes all seven suppliers and is wrapped in SingletonSupplier, while the other suppliers
 * are stored unwrapped. getPerformanceTracker returns whatever that wrapped supplier's get yields.
 */
package perf.di;

import com.google.firebase.FirebaseApp;
import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;

import component.ComponentSupplier;

import events.EventService;

import perf.module.AppFactory;
import perf.module.EventServiceFactory;
import perf.module.PerfConfigFactory;
import perf.module.PerfModule;
import perf.module.RemoteConfigComponentFactory;
import perf.module.RemoteConfigManagerFactory;
import perf.module.SessionManagerFactory;
import perf.module.TransportSourceFactory;

import tracker.PerformanceTracker;
import tracker.PerformanceTrackerFactory;

import transport.TransportSource;

import util.inject.Checks;
import util.inject.SingletonSupplier;
import util.supplier.ValueSupplier;

public final class FirebasePerfComponent {
    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private PerfModule module;

        private Builder() {}

        /**
         * A repeated call replaces the stored module, so build uses the last one set.
         */
        public Builder setModule(PerfModule module) {
            this.module = Checks.requireNonNull(module);
            return this;
        }

        /**
         * Every call creates a separate component with its own suppliers, so trackers are not
         * shared between builds.
         */
        public PerformanceComponent build() {
            Checks.requireSet(module, PerfModule.class);
            return new PerformanceComponentImpl(module);
        }
    }

    private static final class PerformanceComponentImpl implements PerformanceComponent {
        private final PerformanceComponentImpl component = this;

        private ValueSupplier<FirebaseApp> firebaseAppProvider;
        private ValueSupplier<ComponentSupplier<com.google.firebase.remoteconfig.RemoteConfigComponent>>
                remoteConfigComponentProvider;
        private ValueSupplier<EventService> eventProvider;
        private ValueSupplier<ComponentSupplier<TransportSource>> transportProvider;
        private ValueSupplier<RemoteConfigManager> remoteConfigManagerProvider;
        private ValueSupplier<com.google.firebase.perf.config.ConfigResolver> perfConfigProvider;
        private ValueSupplier<SessionManager> sessionManagerProvider;
        private ValueSupplier<PerformanceTracker> performanceTrackerProvider;

        private PerformanceComponentImpl(PerfModule module) {
            initialize(module);
        }

        /**
         * The tracker supplier must be assigned last, because the factory reads the other supplier
         * fields at this point. Moving it earlier would pass null suppliers.
         */
        private void initialize(final PerfModule module) {
            this.firebaseAppProvider = AppFactory.create(module);
            this.remoteConfigComponentProvider = RemoteConfigComponentFactory.create(module);
            this.eventProvider = EventServiceFactory.create(module);
            this.transportProvider = TransportSourceFactory.create(module);
            this.remoteConfigManagerProvider = RemoteConfigManagerFactory.create(module);
            this.perfConfigProvider = PerfConfigFactory.create(module);
            this.sessionManagerProvider = SessionManagerFactory.create(module);
            this.performanceTrackerProvider =
                    SingletonSupplier.wrap(
                            PerformanceTrackerFactory.create(
                                    firebaseAppProvider,
                                    remoteConfigComponentProvider,
                                    eventProvider,
                                    transportProvider,
                                    remoteConfigManagerProvider,
                                    perfConfigProvider,
                                    sessionManagerProvider));
        }

        @Override
        public PerformanceTracker getPerformanceTracker() {
            return performanceTrackerProvider.get();
        }
    }
}
