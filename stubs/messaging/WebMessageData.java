// Stand-in for AndroidX WebKit's web message: compile-only.
package messaging;

import ui.MessagePortWrapper;

public class WebMessageData {
    public int type;
    public Object data;

    /**
     * Both constructors drop the ports, which AndroidX WebMessageCompat keeps.
     */
    public WebMessageData(String data, MessagePortWrapper[] ports) {
        this.data = data;
    }

    public WebMessageData(byte[] data, MessagePortWrapper[] ports) {
        this.type = 1;
        this.data = data;
    }
}
