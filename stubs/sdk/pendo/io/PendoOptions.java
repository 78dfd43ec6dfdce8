// Stand-in for sdk.pendo.io.PendoOptions (Pendo SDK, served only by the vendor): setup options.
package sdk.pendo.io;

public class PendoOptions {
}
