// Stand-in for Amazon Mobile Associates' AssociatesAPI: the SDK is never initialised here, so
// getLinkService throws NotInitializedException and the caller's own fallback runs.
package com.amazon.device.associates;

public class AssociatesAPI {
    public static LinkService getLinkService() throws NotInitializedException {
        throw new NotInitializedException();
    }
}
