// Stand-in for Amazon Mobile Associates' request to open a product page by its ASIN.
package com.amazon.device.associates;

public class OpenProductPageRequest {
    public OpenProductPageRequest(String asin) {
    }
}
