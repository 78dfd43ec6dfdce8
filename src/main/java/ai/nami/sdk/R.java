package ai.nami.sdk;

public final class R {

    private R() {/* cannot be instantiated */}
}
