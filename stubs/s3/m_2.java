// Stand-in for the ad SDK's AdError: a code, a message (b) and a domain.
package s3;

public class m_2 {
    public final int a;
    public final String b;
    public final String c;

    public m_2(int code, String message, String domain) {
        this.a = code;
        this.b = message;
        this.c = domain;
    }

    @Override
    public String toString() {
        return "{ \"Code\": " + a + ", \"Message\": \"" + b + "\", \"Domain\": \"" + c + "\" }";
    }
}
