// Stand-in for DBFlow 4, which no reachable registry serves.
package com.raizlabs.android.dbflow.sql.language.property;

/** A table's column. */
public interface IProperty {
}
