// Stand-in for Amazon Mobile Associates' NotInitializedException, thrown while the SDK is not set up.
package com.amazon.device.associates;

public class NotInitializedException extends Exception {
}
