// Stand-in for the measurement SDK's feature flags: compile-only.
package measurement;

public final class Flags {
    public static final Flag TRIGGER_TIMESTAMPS = new Flag();
    public static final Flag TRIGGER_RECEIVER = new Flag();
    public static final Flag CONSENT_STATUS_DEFAULTS = new Flag();
    public static final Flag CONSENT_SOURCE_OVERRIDE = new Flag();
    public static final Flag TCF_CLIENT = new Flag();
    public static final Flag DMA_CONSENT_SERVICE = new Flag();
}
