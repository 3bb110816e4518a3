/*
 * Creates a component instance for a container, with kind choosing the path. Kind 0 reads one
 * platform property (target SDK, minimum SDK, device form factor or installer package), picked by
 * the extractor's own kind, and returns it paired with name in a VersionInfo, using the empty
 * string when the property is unavailable. Any other kind runs the wrapped component factory
 * inside a trace section labelled with name.
 */
package app.platform;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Trace;


import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.components.ComponentContainer;

import components.ComponentSpec;
import components.InstanceFactory;

import extract.VersionExtractors;

public final class PlatformInfoProvider implements InstanceFactory {
    /**
     * Selects the path in create: 0 builds a VersionInfo from a platform property, any other value
     * runs a component factory under tracing.
     */
    public final int kind;
    /**
     * Used as the VersionInfo name for kind 0 and as the trace section label otherwise.
     */
    public final String name;
    public final Object target;

    public PlatformInfoProvider(int kind, Object target, String name) {
        this.kind = kind;
        this.name = name;
        this.target = target;
    }

    @Override
    public final Object create(ComponentContainer container) {
        int kind = this.kind;
        String name = this.name;
        Object target = this.target;
        switch (kind) {
            case 0: {
                // target must be a VersionExtractors; its own kind picks which property is read,
                // and every branch falls back to "" when the value is unavailable.
                VersionExtractor extractor = (VersionExtractor) target;
                Context context = (Context) container.get(Context.class);
                String version;
                switch (((VersionExtractors) extractor).kind) {
                    case 13: {
                        ApplicationInfo applicationInfo = context.getApplicationInfo();
                        if (applicationInfo != null) {
                            version = String.valueOf(applicationInfo.targetSdkVersion);
                            break;
                        }
                        version = "";
                        break;
                    }
                    case 14: {
                        ApplicationInfo applicationInfo = context.getApplicationInfo();
                        // ApplicationInfo.minSdkVersion exists only from API 24, so older devices
                        // report "".
                        if (applicationInfo != null && Build.VERSION.SDK_INT >= 24) {
                            version = String.valueOf(applicationInfo.minSdkVersion);
                            break;
                        }
                        version = "";
                        break;
                    }
                    case 15: {
                        int sdkInt = Build.VERSION.SDK_INT;
                        // Form factors are checked in a fixed order and the first match wins;
                        // automotive is checked only from API 23 and embedded only from API 26,
                        // and a device matching none yields "".
                        if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
                            version = "tv";
                            break;
                        }
                        if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
                            version = "watch";
                            break;
                        }
                        if (sdkInt >= 23 && context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
                            version = "auto";
                            break;
                        }
                        if (sdkInt >= 26 && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
                            version = "embedded";
                            break;
                        }
                        version = "";
                        break;
                    }
                    default: {
                        // getInstallerPackageName returns null when the installer is unknown,
                        // which gives "".
                        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
                        if (installerPackageName != null) {
                            version = FirebaseCommonRegistrar.safeValue(installerPackageName);
                            break;
                        }
                        version = "";
                        break;
                    }
                }
                return new VersionInfo(name, version);
            }
            default:
                ComponentSpec component = (ComponentSpec) target;
                try {
                    // The factory runs inside a trace section named by name, and finally ends it
                    // even if create throws, keeping begin and end paired on this thread.
                    Trace.beginSection(name);
                    return component.factory.create(container);
                } finally {
                    Trace.endSection();
                }
        }
    }
}
