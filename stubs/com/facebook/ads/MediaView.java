// Stand-in for the Facebook audience network SDK's media view: compile-only.
package com.facebook.ads;

public class MediaView {
}
