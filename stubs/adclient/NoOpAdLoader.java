// Stand-in for the ad SDK's no-op AdLoader under the name the home screen uses.
package adclient;

public class NoOpAdLoader extends z3.i2_2 {
    public NoOpAdLoader(NoOpAdLoaderSource source) {
        super(source);
    }
}
