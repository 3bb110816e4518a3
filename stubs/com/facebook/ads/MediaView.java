// Stand-in for the Facebook audience network SDK's media view: compile-only, no job runs it.
package com.facebook.ads;

public class MediaView {
}
