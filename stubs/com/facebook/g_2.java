// Stand-in for the Facebook SDK's base exception (shrunk name): compile-only, no job runs it.
package com.facebook;

public class g_2 extends RuntimeException {
}
