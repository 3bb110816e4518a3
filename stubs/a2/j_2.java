// Stand-in for the consent SDK's form-loaded listener (compile-only): b(form) gets the loaded form.
package a2;

public interface j_2 {
    void b(h5.h_2 form);
}
