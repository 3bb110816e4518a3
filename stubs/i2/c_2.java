// Stand-in for a library callback interface the application implements: its one no-arg callback a().
package i2;

public interface c_2 {
    void a();
}
