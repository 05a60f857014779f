// Stand-in for Umeng social's exception.
package com.umeng.socialize.exception;

public class SocializeException extends RuntimeException {
}
