// Stand-in for the ad SDK's empty loader source under the name the home screen uses.
package adclient;

public class NoOpAdLoaderSource extends z3.j2_2 {
    public NoOpAdLoaderSource() {
    }
}
