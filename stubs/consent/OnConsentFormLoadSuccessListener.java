// Stand-in for the consent SDK's form-loaded listener (compile-only): onConsentFormLoadSuccess(form) gets the loaded form.
package consent;

public interface OnConsentFormLoadSuccessListener {
    void onConsentFormLoadSuccess(ConsentFormImpl form);
}
