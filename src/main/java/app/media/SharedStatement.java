/*
 * Pairs the work database with a caller-chosen kind number; both fields are final and set once in
 * the constructor.
 */
package app.media;

import androidx.work.impl.WorkDatabase_Impl;

/**
 * A statement of a work table that the database reuses; the kind names the statement.
 */
public final class SharedStatement {
    public final WorkDatabase_Impl database;
    public final int kind;

    public SharedStatement(WorkDatabase_Impl database, int kind) {
        this.database = database;
        this.kind = kind;
    }
}
