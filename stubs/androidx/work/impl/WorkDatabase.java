// Stand-in for WorkManager's internal database (not on the classpath): compile-only.
package androidx.work.impl;

public abstract class WorkDatabase {
}
