// Stand-in for the consent SDK's request holder (compile-only): consentInformation the consent information, form the loaded form, activity the activity.
package consent;

public class ConsentRequest {
    public Object consentInformation;
    public Object form;
    public Object activity;
}
