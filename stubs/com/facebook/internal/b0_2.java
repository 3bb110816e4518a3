// Stand-in for the Facebook SDK's web dialog completion listener (shrunk name): compile-only, no job runs it.
package com.facebook.internal;

import android.os.Bundle;

import com.facebook.g_2;

public interface b0_2 {
    void h(Bundle values, g_2 error);
}
