// Stand-in for sdk.pendo.io.PendoPhasesCallbackInterface (Pendo SDK, served only by the vendor).
package sdk.pendo.io;

public interface PendoPhasesCallbackInterface {
    void onInitComplete();

    void onInitFailed();
}
