package ai.nami.sdk.routing;

public final class R {

    private R() {/* cannot be instantiated */}
}
