/*
 * Pairs the work database with the caller's kind number; both are final, so one adapter always
 * serves one table.
 */
package app.media;

import androidx.work.impl.WorkDatabase_Impl;

/**
 * The insert statement of a work table in the database; the kind names the table.
 */
public final class StatementAdapter {
    public final WorkDatabase_Impl database;
    public final int kind;

    public StatementAdapter(WorkDatabase_Impl database, int kind) {
        this.database = database;
        this.kind = kind;
    }
}
