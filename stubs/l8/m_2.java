// Stand-in for the crash reporter's analytics event receiver (compile-only).
package l8;

import android.os.Bundle;

public interface m_2 {
    void i(Bundle bundle);
}
