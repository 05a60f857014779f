// Stand-in for Amazon Mobile Associates' request to open a product page by its ASIN.
package com.amazon.device.associates;

public class OpenProductPageRequest {
    private final String asin;

    public OpenProductPageRequest(String asin) {
        this.asin = asin;
    }
}
