// Stand-in for Amazon Mobile Associates' LinkService (never handed out, see AssociatesAPI).
package com.amazon.device.associates;

public interface LinkService {
    void openRetailPage(OpenProductPageRequest request);
}
