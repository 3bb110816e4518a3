// Stand-in for the ad SDK's AdListener: p() clicked (a placeholder ad is never clicked, so no stand-in
// calls it), b(error) failed to load, d() loaded.
package s3;

public abstract class c_2 {
    public c_2() {
    }

    public void p() {
    }

    public void b(m_2 loadAdError) {
    }

    public void d() {
    }
}
