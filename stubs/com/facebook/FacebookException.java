// Stand-in for the Facebook SDK's base exception: compile-only.
package com.facebook;

public class FacebookException extends RuntimeException {
}
