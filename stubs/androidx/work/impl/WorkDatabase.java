// Stand-in for WorkManager's database: the store a callback of kind 24 holds.
package androidx.work.impl;

public class WorkDatabase {
}
